/*
 * Callbacks for receiving an OTP value, an error message, or a timeout.
 */
package com.welletro.smartmuster.interfaces;

public interface OTPReceiveListener {
    void onOTPReceived(String otp);

    void onOTPReceivedError(String error);

    void onOTPTimeOut();
}
