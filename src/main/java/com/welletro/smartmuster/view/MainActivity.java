/*
 * Face screen: onCreate loads the face SDK and opens the camera. onActivityResult requires a face
 * whose liveness reaches the threshold, keeps the photo as base64 JPEG, and then either sends an
 * enrolment or first asks for the address of the device's location. The location reply comes back
 * through onSuccessful, which builds and sends the verification. Each failure path and each final
 * outcome ends in the single result dialog, whose button closes the screen.
 */
package com.welletro.smartmuster.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.ralvanor.camerakit.AirsnapFace;
import com.ralvanor.camerakit.FaceBox;
import com.welletro.smartmuster.R;
import com.welletro.smartmuster.databinding.ActivityMainBinding;
import com.welletro.smartmuster.databinding.LivenessResultDialogLayoutBinding;
import com.welletro.smartmuster.enums.WSEventType;
import com.welletro.smartmuster.interfaces.ISession;
import com.welletro.smartmuster.interfaces.IWebServiceListener;
import com.welletro.smartmuster.models.Enroll;
import com.welletro.smartmuster.models.MyLocation;
import com.welletro.smartmuster.webservices.WebServiceManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

/**
 * Takes a photo with the system camera, checks it with the face SDK, then enrols the face
 * (enroll=true) or verifies it for the clock IN or OUT given as status, at the device's location.
 */
public class MainActivity extends AppCompatActivity implements IWebServiceListener {

    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_LOCATION = 2;
    /**
     * Compared with mLiveness of the first detected face: 0.49 fails and 0.5 passes.
     */
    private static final float LIVENESS_THRESHOLD = 0.5F;
    /**
     * Passed to evalFace as its last argument; the SDK test shows a large value such as 100
     * dropping a face that 10 finds.
     */
    private static final float MIN_EYES_DISTANCE = 10F;

    private ActivityMainBinding binding;
    private ISession session;
    private boolean enroll;
    /**
     * Base64 JPEG of the accepted photo, set in onActivityResult before newEnroll() reads it for
     * either call.
     */
    private String image;
    /**
     * Kept from locate() so that onSuccessful can send the same coordinates with the verification.
     */
    private Location location;
    /**
     * The result dialog shown now or last; showResult checks it so that only one dialog is on
     * screen.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        session = FaceMusterApplication.getInstance().getSession();
        enroll = getIntent().getBooleanExtra("enroll", false);

        String directory = getFilesDir().getAbsolutePath();
        // The SDK must be created and its model loaded before evalFace runs. A load whose last
        // argument is false makes evalFace score liveness 0.
        AirsnapFace.Factory.create(this, directory);
        AirsnapFace.Factory.loadModel(directory + File.separator + "runtime_data", "", false,
                false, true);

        // The camera opens at once, and the photo arrives in onActivityResult under
        // REQUEST_IMAGE_CAPTURE.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE_CAPTURE) {
            return;
        }
        // A cancelled camera closes the screen without a dialog.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        Bitmap photo = (Bitmap) data.getExtras().get("data");
        ArrayList<FaceBox> faces = AirsnapFace.Factory.evalFace(photo, true, false,
                MIN_EYES_DISTANCE);
        if (faces == null || faces.isEmpty()) {
            showResult(false, "No face detected");
            return;
        }
        // Only the first face is checked, even when several are found.
        if (faces.get(0).mLiveness < LIVENESS_THRESHOLD) {
            showResult(false, "Not a live face");
            return;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // NO_WRAP keeps the base64 on one line with no line breaks.
        image = Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);

        if (enroll) {
            WebServiceManager.getInstance().enroll(this, newEnroll(), this);
        } else {
            locate();
        }
    }

    private Enroll newEnroll() {
        Enroll enroll = new Enroll();
        enroll.setId(session.getEmployeeId());
        enroll.setImage(image);
        return enroll;
    }

    private void locate() {
        // Without the permission, this call makes the request and ends; onRequestPermissionsResult
        // calls locate() again once the permission is granted.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // The last GPS fix is preferred, with the network provider as fallback; no fresh fix is
        // requested.
        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            showResult(false, "Location not available");
            return;
        }
        // The session's MD5 value is the key, and the coordinates go as decimal strings, so
        // 12.9760 becomes "12.976".
        WebServiceManager.getInstance().location(this, new MyLocation(session.getMD5(),
                String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude())),
                this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_LOCATION) {
            return;
        }
        // An empty grantResults, as when the request is interrupted, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locate();
        } else {
            showResult(false, "Location permission denied");
        }
    }

    private void showResult(boolean success, String message) {
        // While a dialog is showing, later results are dropped, so the first outcome stands.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        LivenessResultDialogLayoutBinding dialogBinding = LivenessResultDialogLayoutBinding
                .inflate(getLayoutInflater());
        dialogBinding.ivStatusImage.setImageResource(
                success ? R.drawable.green_check_circle : R.drawable.faile_image);
        dialogBinding.tvStatus.setText(success ? "Success" : "Failed");
        dialogBinding.tvResult.setText(message);
        dialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot())
                .setCancelable(false).create();
        // Only a successful enrolment moves on to the portal, and every click closes this screen.
        dialogBinding.btnDialog.setOnClickListener(view -> {
            dialog.dismiss();
            if (enroll && success) {
                startActivity(new Intent(this, ActivityPWA.class));
            }
            finish();
        });
        dialog.show();
    }

    @Override
    public void onSuccessful(Object object, WSEventType eventType) {
        // For LOCATION, the object is the address string. It goes into the verify call together
        // with the stored coordinates and the IN or OUT status from the intent, and the reply to
        // that call returns here as VERIFY.
        if (eventType == WSEventType.LOCATION) {
            Enroll verify = newEnroll();
            verify.setStatus(getIntent().getStringExtra("status"));
            verify.setAddress((String) object);
            verify.setLatitude(String.valueOf(location.getLatitude()));
            verify.setLongitude(String.valueOf(location.getLongitude()));
            WebServiceManager.getInstance().verify(this, verify, this);
        } else if (eventType == WSEventType.ENROLL) {
            // The enrolled flag is saved in the session before the dialog shows.
            session.setIsEnrolled(true);
            showResult(true, "Face enrolled");
        } else if (eventType == WSEventType.VERIFY) {
            showResult(true, (String) object);
        }
    }

    @Override
    public void onStarted(WSEventType eventType) {
    }

    /**
     * Warnings, failures, errors and auth failures all show the failed dialog with the message
     * they carry.
     */
    @Override
    public void onWarning(Object object, String message, WSEventType eventType) {
        showResult(false, message);
    }

    @Override
    public void onFailure(String message, WSEventType eventType) {
        showResult(false, message);
    }

    @Override
    public void onError(String message, WSEventType eventType) {
        showResult(false, message);
    }

    @Override
    public void onAuthFailed(String message, WSEventType eventType) {
        showResult(false, message);
    }
}
