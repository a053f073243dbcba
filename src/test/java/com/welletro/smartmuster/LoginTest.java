/*
 * Drives the login screen end to end against StandInServer, reading each one-time code from its
 * SMS outbox. It checks which screen each test user lands on, and what the session then holds. It
 * also covers the refusals, the no-network case, the SMS retriever broadcast and logout. Each test
 * starts with an invalidated session, as set up in AppTest.
 */
package com.welletro.smartmuster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.welletro.smartmuster.interfaces.ISession;
import com.welletro.smartmuster.view.ActivityLogin;
import com.welletro.smartmuster.view.ActivityPWA;
import com.welletro.smartmuster.view.FaceMusterApplication;
import com.welletro.smartmuster.view.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoginTest extends AppTest {

    @Test
    public void smPlusUserNotEnrolledIsSentToFaceEnrolment() throws Exception {
        // This user is an SM-plus employee who has no face on file. Login must send them to
        // MainActivity with the "enroll" extra set, and store both IDs in the session.
        Intent next = login("9876543211");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("enroll", false));
        ISession session = FaceMusterApplication.getInstance().getSession();
        assertEquals("E1002", session.getEmployeeId());
        assertEquals("P1002", session.getUserId());
        assertTrue(session.getIsSMPlus());
        assertFalse(session.getIsEnrolled());
        assertTrue(session.isLoggedIn());
    }

    /**
     * A user whose face is already enrolled skips enrolment and goes straight to the web portal.
     */
    @Test
    public void enrolledUserOpensThePortal() throws Exception {
        Intent next = login("9876543210");

        assertEquals(ActivityPWA.class.getName(), next.getComponent().getClassName());
        assertTrue(FaceMusterApplication.getInstance().getSession().getIsEnrolled());
    }

    @Test
    public void refusals() throws Exception {
        ActivityLogin login = launchLogin();
        ((TextView) login.findViewById(R.id.et_mobile)).setText("12345");
        // A five-digit number is refused before any request is made, so the toast is checked
        // without waiting.
        login.findViewById(R.id.btnLoginUser).performClick();
        assertEquals("Use valid contact number", ShadowToast.getTextOfLatestToast());

        requestOtp(login, "9876543212");
        ((TextView) login.findViewById(R.id.et_otp)).setText("000000".equals(smsCode()) ? "1" : "000000");
        login.findViewById(R.id.btnVerifyOtp).performClick();
        assertEquals("Invalid OTP entered", ShadowToast.getTextOfLatestToast());

        ((TextView) login.findViewById(R.id.et_otp)).setText(smsCode());
        login.findViewById(R.id.btnVerifyOtp).performClick();
        await(() -> "Not registered".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        // launchLogin expects the splash to open the login, which it does only with no session, so
        // the session is cleared before relaunching.
        FaceMusterApplication.getInstance().getSession().invalidate();
        ActivityLogin unknown = launchLogin();
        requestOtp(unknown, "9999999999");
        ((TextView) unknown.findViewById(R.id.et_otp)).setText(smsCode());
        unknown.findViewById(R.id.btnVerifyOtp).performClick();
        await(() -> "Mobile number is not registered".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void noNetworkIsToldToTheUser() {
        ActivityLogin login = launchLogin();
        // With no active network the app must say so rather than send the OTP request.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        ((TextView) login.findViewById(R.id.et_mobile)).setText("9876543211");
        login.findViewById(R.id.btnLoginUser).performClick();
        await(() -> "No internet is available".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void retrievedSmsReachesTheLogin() {
        ActivityLogin login = launchLogin();
        requestOtp(login, "9876543211");
        // Simulates the Play services SMS retriever delivering a message with a success status to
        // the running login screen.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your SmartMuster OTP is 123456");
        login.sendBroadcast(sms);
        await(() -> "OTP Received: ".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logoutClearsTheSessionAndTellsTheListener() {
        FaceMusterApplication app = FaceMusterApplication.getInstance();
        ISession session = app.getSession();
        // Saving an MD5 and a token is enough for isLoggedIn to report true.
        session.saveMD5("md5");
        session.saveToken("token");
        assertTrue(session.isLoggedIn());
        AtomicBoolean loggedOut = new AtomicBoolean();
        app.setAuthenticationListener(() -> loggedOut.set(true));

        session.invalidate();

        assertFalse(session.isLoggedIn());
        assertNull(session.getToken());
        assertTrue(loggedOut.get());
        // The listener is cleared so it does not outlive this test on the shared application
        // instance.
        app.setAuthenticationListener(null);
    }
}
