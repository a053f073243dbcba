/*
 * Broadcast receiver for the SMS Retriever: onReceive reads the status from the intent extras and
 * reports a code, a timeout or an error to the listener set through setOTPListener. Broadcasts are
 * ignored while no listener is set.
 */
package com.welletro.smartmuster.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.welletro.smartmuster.interfaces.OTPReceiveListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever's broadcast and hands the one-time code in the message on.
 */
public class SMSReceiver extends BroadcastReceiver {
    /**
     * Matches the first run of 4 to 8 digits; in "code 123456789", find() returns "12345678",
     * because the match is greedy and stops at eight digits.
     */
    private static final Pattern OTP_PATTERN = Pattern.compile("\\d{4,8}");

    private OTPReceiveListener otpListener;

    public void setOTPListener(OTPReceiveListener otpListener) {
        this.otpListener = otpListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || otpListener == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                // A missing message text defaults to empty, which has no match and so reports the
                // no-OTP error.
                String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE, "");
                Matcher matcher = OTP_PATTERN.matcher(message);
                if (matcher.find()) {
                    otpListener.onOTPReceived(matcher.group());
                } else {
                    otpListener.onOTPReceivedError("No OTP in the message");
                }
                break;
            case CommonStatusCodes.TIMEOUT:
                otpListener.onOTPTimeOut();
                break;
            default:
                // Any status other than success or timeout is reported by the name of its status
                // code.
                otpListener.onOTPReceivedError(
                        CommonStatusCodes.getStatusCodeString(status.getStatusCode()));
                break;
        }
    }
}
