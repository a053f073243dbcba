/*
 * Feeds SMSReceiver three retriever broadcasts and records which OTPReceiveListener callback each
 * one triggers. A ';' is added after each broadcast, so the expected string shows that each
 * broadcast produced exactly one callback, in order.
 */
package com.welletro.smartmuster;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.welletro.smartmuster.helper.SMSReceiver;
import com.welletro.smartmuster.interfaces.OTPReceiveListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SMSReceiverTest {
    private final StringBuilder heard = new StringBuilder();

    /**
     * A new receiver and listener are built on every call, so outcomes cannot leak from one
     * broadcast into the next.
     */
    private void receive(int statusCode, String message) {
        SMSReceiver receiver = new SMSReceiver();
        receiver.setOTPListener(new OTPReceiveListener() {
            @Override
            public void onOTPReceived(String otp) {
                heard.append("otp ").append(otp);
            }

            @Override
            public void onOTPReceivedError(String error) {
                heard.append("error ").append(error);
            }

            @Override
            public void onOTPTimeOut() {
                heard.append("timeout");
            }
        });
        receiver.onReceive(RuntimeEnvironment.getApplication(),
                new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                        .putExtra(SmsRetriever.EXTRA_STATUS, new Status(statusCode))
                        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message));
        heard.append(';');
    }

    @Test
    public void outcomes() {
        // A success carries the full SMS text; only the six-digit code after "is" should reach
        // onOTPReceived.
        receive(CommonStatusCodes.SUCCESS, "<#> Your SmartMuster OTP is 042917 FA+9qCX9VSu");
        // A TIMEOUT status must call onOTPTimeOut, even with no message in the intent.
        receive(CommonStatusCodes.TIMEOUT, null);
        receive(CommonStatusCodes.API_NOT_CONNECTED, null);

        // Any other status is reported as an error named after its status code, here
        // API_NOT_CONNECTED.
        assertEquals("otp 042917;timeout;error API_NOT_CONNECTED;", heard.toString());
    }
}
