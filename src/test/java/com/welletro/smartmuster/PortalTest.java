/*
 * Logs in to reach ActivityPWA, then checks what the web view loads and what the action bar
 * offers. For a customer user, the In and Out buttons are hidden and back navigates inside the web
 * view. File downloads wait for the storage permission and then go through DownloadManager. For an
 * SM-plus user, In and Out open face verification with the matching status, but only while the
 * server answers.
 */
package com.welletro.smartmuster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.welletro.smartmuster.view.ActivityPWA;
import com.welletro.smartmuster.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.nio.file.Files;
import java.util.Base64;

public class PortalTest extends AppTest {

    /**
     * Fails early if the login lands anywhere but the portal, then builds the portal from the very
     * intent login started.
     */
    private ActivityPWA portal(String mobile) throws Exception {
        Intent next = login(mobile);
        assertEquals(ActivityPWA.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityPWA.class, next).setup().get();
    }

    @Test
    public void customerUserSeesTheCustomerPortalWithoutInOut() throws Exception {
        ActivityPWA portal = portal("9876543210");

        ShadowWebView web = shadowOf((WebView) portal.findViewById(R.id.webview));
        // The loaded address is the customer base URL, then the Base64 of the user ID P1001, then
        // a trailing newline.
        assertEquals("https://api.customer.example/etam_prime/login/"
                + Base64.getEncoder().encodeToString("P1001".getBytes()) + "\n", web.getLastLoadedUrl());
        assertEquals(View.GONE, portal.getSupportActionBar().getCustomView()
                .findViewById(R.id.action_In).getVisibility());
        assertEquals(View.GONE, portal.getSupportActionBar().getCustomView()
                .findViewById(R.id.action_Out).getVisibility());

        // With history available, back must go back inside the web view once instead of closing
        // the activity.
        web.setCanGoBack(true);
        portal.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
    }

    @Test
    public void downloadsNeedTheStoragePermission() throws Exception {
        ActivityPWA portal = portal("9876543210");
        ShadowWebView web = shadowOf((WebView) portal.findViewById(R.id.webview));

        // Without the permission, a download only triggers a request for WRITE_EXTERNAL_STORAGE.
        web.getDownloadListener().onDownloadStart("blob:https://hr.example/payslip.pdf", "", "", "", 1);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(portal).getLastRequestedPermission().requestedPermissions[0]);

        // Once granted, a blob link is enqueued with DownloadManager and a toast appears. A plain
        // https link makes a second request, so the count goes to 2.
        shadowOf(portal.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        web.getDownloadListener().onDownloadStart("blob:https://hr.example/payslip.pdf", "", "", "", 1);
        DownloadManager downloads = (DownloadManager) portal.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("Downloading File", ShadowToast.getTextOfLatestToast());
        web.getDownloadListener().onDownloadStart("https://hr.example/leave.pdf", "", "", "", 1);
        assertEquals(2, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void inAndOutOpenFaceVerification() throws Exception {
        // LoginTest sends this mobile to enrolment. A file under faces named for its employee ID
        // E1002 makes the server treat the user as enrolled, so login opens the portal instead.
        Files.write(state.resolve("faces").resolve("E1002.jpg"), new byte[]{1});
        ActivityPWA portal = portal("9876543211");
        ShadowWebView web = shadowOf((WebView) portal.findViewById(R.id.webview));
        // For this user the portal URL encodes the employee ID with the "_FM" suffix instead of
        // the user ID.
        assertEquals("https://hr.example/etam_prime/login/"
                + Base64.getEncoder().encodeToString("E1002_FM".getBytes()) + "\n", web.getLastLoadedUrl());
        View bar = portal.getSupportActionBar().getCustomView();

        bar.findViewById(R.id.action_In).performClick();
        Intent in = awaitNextActivity(portal);
        assertEquals(MainActivity.class.getName(), in.getComponent().getClassName());
        // Verification, not enrolment: the "enroll" extra is false and the status is "IN". The
        // default of true makes a missing extra fail the check.
        assertFalse(in.getBooleanExtra("enroll", true));
        assertEquals("IN", in.getStringExtra("status"));

        bar.findViewById(R.id.action_Out).performClick();
        assertEquals("OUT", awaitNextActivity(portal).getStringExtra("status"));

        // Stops the server to show that In first reaches the server: with no reply, only an error
        // toast appears and no screen opens.
        server.stop();
        bar.findViewById(R.id.action_In).performClick();
        await(() -> "Error communicating cloud".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(portal).getNextStartedActivity());
    }
}
