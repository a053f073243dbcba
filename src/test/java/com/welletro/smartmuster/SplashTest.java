/*
 * Starts the splash with a saved mobile number and checks where it sends the user. An enrolled
 * user is refreshed and opens the portal. A user who is not enrolled gets a dialog that leads back
 * to login. An unregistered number goes to login. A splash that is left early opens nothing.
 */
package com.welletro.smartmuster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welletro.smartmuster.helper.Helper;
import com.welletro.smartmuster.interfaces.ISession;
import com.welletro.smartmuster.view.ActivityLogin;
import com.welletro.smartmuster.view.ActivityPWA;
import com.welletro.smartmuster.view.ActivitySplash;
import com.welletro.smartmuster.view.FaceMusterApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class SplashTest extends AppTest {

    @Test
    public void savedEnrolledUserIsRefreshedAndOpensThePortal() {
        ISession session = FaceMusterApplication.getInstance().getSession();
        // Only the mobile is saved; the MD5 and the base URL asserted below must come from the
        // splash's own refresh.
        session.saveMobile("9876543210");

        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        Intent next = awaitNextActivity(splash);

        assertEquals(ActivityPWA.class.getName(), next.getComponent().getClassName());
        // The session's MD5 must be the Helper MD5 of the saved mobile, and the URL must be the
        // customer base the server holds for this user.
        assertEquals(Helper.getInstance().md5("9876543210"), session.getMD5());
        assertEquals("https://api.customer.example/", session.getUrl());
    }

    @Test
    public void savedUserNotEnrolledIsAskedToEnrolAgain() {
        FaceMusterApplication.getInstance().getSession().saveMobile("9876543211");

        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // The dialog appears only after the server replies, so the test waits for it before
        // reading its title.
        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("User Not Enrolled",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
        // Accepting the dialog is what opens the login.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(ActivityLogin.class.getName(),
                awaitNextActivity(splash).getComponent().getClassName());
    }

    @Test
    public void unregisteredSavedMobileIsSentToLogin() {
        FaceMusterApplication.getInstance().getSession().saveMobile("9000000000");

        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        assertEquals(ActivityLogin.class.getName(),
                awaitNextActivity(splash).getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashOpensNothing() {
        // launchLogin shows the splash acts after idling two seconds. Pausing it before then must
        // leave nothing started, even after those two seconds pass.
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().pause().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
