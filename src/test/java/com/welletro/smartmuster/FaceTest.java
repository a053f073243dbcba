/*
 * End-to-end tests of the face screen. An employee who is not yet enrolled logs in, enrols a face
 * and reaches the portal, then opens the screen from the portal's In and Out icons to clock in and
 * out. Photos drawn by AppTest drive the SDK, a shadow location manager supplies the position, and
 * the server's state folder is read to check what was stored and logged.
 */
package com.welletro.smartmuster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.widget.TextView;

import com.welletro.smartmuster.view.ActivityPWA;
import com.welletro.smartmuster.view.FaceMusterApplication;
import com.welletro.smartmuster.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.util.List;

public class FaceTest extends AppTest {

    /**
     * Answers the camera that the face screen started with the photo, or cancels it.
     */
    static void camera(Activity face, Bitmap photo) {
        // A null photo sends RESULT_CANCELED with no data, which makes the screen finish without a
        // dialog.
        shadowOf(face).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                photo == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                photo == null ? null : new Intent().putExtra("data", photo));
    }

    /**
     * Waits for the result dialog; returns its status and result texts.
     */
    static String result(Dialog[] shown) {
        // Polls until the newest dialog is showing, then joins its status and result texts, as in
        // "Success: Face enrolled".
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        shown[0] = ShadowDialog.getLatestDialog();
        return ((TextView) shown[0].findViewById(R.id.tv_status)).getText() + ": "
                + ((TextView) shown[0].findViewById(R.id.tv_result)).getText();
    }

    /**
     * Logs in as the SM+ employee who is not enrolled and enrols the face; returns the portal.
     */
    Intent enrol() throws Exception {
        // For this mobile, the screen that login opens is the face screen, which enrols because
        // the intent carries the enroll flag.
        MainActivity face = Robolectric.buildActivity(MainActivity.class, login("9876543211"))
                .setup().get();
        camera(face, face());
        Dialog[] dialog = new Dialog[1];
        assertEquals("Success: Face enrolled", result(dialog));
        // After a successful enrolment the button starts the portal, which is the next activity
        // returned.
        dialog[0].findViewById(R.id.btn_dialog).performClick();
        return awaitNextActivity(face);
    }

    /**
     * The face screen as the portal's In or Out icon opens it, at the head office.
     */
    MainActivity verification(ActivityPWA portal, int icon) {
        // The icons sit in the action bar's custom view, and a click starts the face screen with
        // its IN or OUT status.
        portal.getSupportActionBar().getCustomView().findViewById(icon).performClick();
        MainActivity face = Robolectric.buildActivity(MainActivity.class, awaitNextActivity(portal))
                .setup().get();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9760);
        here.setLongitude(77.6040);
        // The fix is set before the camera answers, because locate() reads the last GPS fix only
        // after a photo is accepted.
        shadowOf((LocationManager) face.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        return face;
    }

    @Test
    public void smPlusUserEnrolsAndIsThenEnrolled() throws Exception {
        Intent portal = enrol();

        assertEquals(ActivityPWA.class.getName(), portal.getComponent().getClassName());
        assertTrue(FaceMusterApplication.getInstance().getSession().getIsEnrolled());
        // The server keeps the enrolled photo under the employee id.
        assertTrue(Files.exists(state.resolve("faces").resolve("E1002.jpg")));
        // With the local session cleared, the same mobile logs straight into the portal, so the
        // enrolment is known on the server side.
        FaceMusterApplication.getInstance().getSession().invalidate();
        assertEquals(ActivityPWA.class.getName(), login("9876543211").getComponent().getClassName());
    }

    @Test
    public void enrolledUserClocksInAndOut() throws Exception {
        ActivityPWA portal = Robolectric.buildActivity(ActivityPWA.class, enrol()).setup().get();

        MainActivity in = verification(portal, R.id.action_In);
        camera(in, face());
        // The first verification has no location permission yet, so locate() asks for it.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(in).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(in.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Code 2 is REQUEST_LOCATION; granting and calling back resumes locate(), which fetches
        // the address and then verifies.
        in.onRequestPermissionsResult(2, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Dialog[] dialog = new Dialog[1];
        assertEquals("Success: IN recorded for Ravi Kumar at Head Office, MG Road, Bengaluru",
                result(dialog));
        dialog[0].findViewById(R.id.btn_dialog).performClick();
        assertTrue(in.isFinishing());

        MainActivity out = verification(portal, R.id.action_Out);
        // The permission is now granted, so this run goes straight from photo to location to
        // verify.
        camera(out, face());
        assertEquals("Success: OUT recorded for Ravi Kumar at Head Office, MG Road, Bengaluru",
                result(dialog));

        List<String> punches = Files.readAllLines(state.resolve("punches.log"));
        assertEquals(2, punches.size());
        // Each punch is a tab-separated line that ends in the coordinates, with 12.9760 and
        // 77.6040 written as 12.976 and 77.604 by String.valueOf.
        assertTrue(punches.get(0), punches.get(0).matches("E1002\tIN\t.*\tHead Office, MG Road, Bengaluru\t12.976,77.604"));
        assertTrue(punches.get(1), punches.get(1).startsWith("E1002\tOUT\t"));
    }

    @Test
    public void photosThatFail() throws Exception {
        ActivityPWA portal = Robolectric.buildActivity(ActivityPWA.class, enrol()).setup().get();
        // Granted up front, so attempts that pass the photo checks reach the server without a
        // permission prompt.
        shadowOf(portal.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Dialog[] dialog = new Dialog[1];

        MainActivity face = verification(portal, R.id.action_In);
        // A blank image has no face, and the faint one scores below the 0.5 liveness threshold;
        // both fail before any web call.
        camera(face, blank());
        assertEquals("Failed: No face detected", result(dialog));
        dialog[0].findViewById(R.id.btn_dialog).performClick();

        face = verification(portal, R.id.action_In);
        camera(face, faintFace());
        assertEquals("Failed: Not a live face", result(dialog));
        dialog[0].findViewById(R.id.btn_dialog).performClick();

        face = verification(portal, R.id.action_In);
        // This face passes liveness, so the rejection comes from the server's check against the
        // enrolled face.
        camera(face, otherFace());
        assertEquals("Failed: The face does not match Ravi Kumar", result(dialog));
        dialog[0].findViewById(R.id.btn_dialog).performClick();

        face = verification(portal, R.id.action_In);
        // Cancelling the camera closes the screen.
        camera(face, null);
        assertTrue(face.isFinishing());
    }
}
