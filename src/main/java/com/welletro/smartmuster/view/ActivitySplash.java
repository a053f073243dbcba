/*
 * Splash screen that refreshes a saved login and then routes the user. If a mobile number is
 * stored, initView starts a token request, and its reply triggers the who-am-I request. That reply
 * saves the session fields before launchApp runs. With no stored number, launchApp runs after a
 * 1500 ms delay instead. Every warning, failure, error or auth failure also ends in launchApp,
 * which then routes on whatever the session already held.
 */
package com.welletro.smartmuster.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.welletro.smartmuster.BuildConfig;
import com.welletro.smartmuster.databinding.ActivitySplashBinding;
import com.welletro.smartmuster.enums.WSEventType;
import com.welletro.smartmuster.helper.Helper;
import com.welletro.smartmuster.interfaces.ISession;
import com.welletro.smartmuster.interfaces.IWebServiceListener;
import com.welletro.smartmuster.models.GenerateToken;
import com.welletro.smartmuster.models.WhoAmI;
import com.welletro.smartmuster.webservices.WebServiceManager;

public class ActivitySplash extends AppCompatActivity implements IWebServiceListener {

    private ActivitySplashBinding binding;

    private ISession session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        initView();
    }

    private void initView() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // The BuildConfig version shows first and is replaced by the installed package's version
        // name when that lookup succeeds.
        binding.textVersion.setText("V".concat(BuildConfig.VERSION_NAME));
        String versionName = null;
        try {
            versionName = getApplicationContext().getPackageManager()
                    .getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (versionName != null) {
            binding.textVersion.setText("V".concat(versionName));
        }

        session = FaceMusterApplication.getInstance().getSession();
        // isAPIRequired starts the token request itself; when it returns true, the reply chain
        // calls launchApp instead of the timer.
        if (!isAPIRequired()) {
            // Handler() with no looper argument binds to the current thread's looper, which is the
            // main thread here.
            new Handler().postDelayed(this::launchApp, 1500);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void launchApp() {
        // onPause finishes the splash; a delayed launch or a reply arriving after that opens nothing.
        if (isFinishing()) {
            return;
        }
        if (session.isLoggedIn()) {
            if (session.getIsEnrolled()) {
                Intent intent = new Intent(this, ActivityPWA.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                this.finish();
            } else {
                // Logged in but not enrolled: the dialog can only be closed through its buttons.
                // Enroll restarts at login, and Cancel finishes the splash.
                new AlertDialog.Builder(this).setTitle("User Not Enrolled")
                        .setMessage("Login again to continue enrollment")
                        .setPositiveButton("Enroll", (dialogInterface, i) -> {
                            Intent intent = new Intent(this, ActivityLogin.class);
                            intent.setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            this.finish();
                        })
                        .setNegativeButton("Cancel", (dialog, which) -> finish())
                        .setCancelable(false)
                        .show();

            }
        } else {
            Intent intent = new Intent(this, ActivityLogin.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    private void getWhoAmI() {
        // Does nothing if no mobile is stored; then no who-am-I reply arrives, and this path never
        // reaches launchApp.
        String mobile = session.getMobileNo();
        if (mobile != null) {
            WhoAmI whoAmI = new WhoAmI();
            whoAmI.setMobile(mobile);
            whoAmI.setUuid(Helper.getInstance().getUUID(this));
            WebServiceManager.getInstance().whoAmI(this, whoAmI, this);
        }
    }

    private boolean isAPIRequired() {
        String mobile = session.getMobileNo();
        if (mobile != null) {
            WebServiceManager.getInstance().generateToken(this, new GenerateToken(), this);
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back is ignored, so the user cannot leave the splash before routing finishes.
        return;
    }

    @Override
    public void onSuccessful(Object object, WSEventType eventType) {
        binding.splashProgress.setVisibility(View.GONE);
        if (eventType == WSEventType.WHOAMI) {
            WhoAmI whoAmI = (WhoAmI) object;
            // Saves the same session fields as the login screen, so launchApp routes on fresh
            // values.
            session.saveMD5(whoAmI.getMd5_hash_mobile());
            session.saveUrl(whoAmI.getURL());
            session.saveUserId(whoAmI.getPerson_Id());
            session.saveEmployeeId(whoAmI.getId());
            session.saveMobile(whoAmI.getMobile_No());
            session.setIsEnrolled(whoAmI.getEnroll());
            boolean isSMPlus = whoAmI.getMobileFeature() != null && whoAmI.getMobileFeature()
                    .equalsIgnoreCase("SM+");
            session.setIsSMPlus(isSMPlus);
            // Runs only after all fields are saved, so isLoggedIn and getIsEnrolled reflect this
            // reply.
            launchApp();
        } else if (eventType == WSEventType.GENERATE_TOKEN) {
            FaceMusterApplication.getInstance().getSession()
                    .saveToken(((GenerateToken) object).getToken());
            getWhoAmI();
        }
    }

    @Override
    public void onStarted(WSEventType eventType) {
        binding.splashProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWarning(Object object, String message, WSEventType eventType) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        launchApp();
    }

    @Override
    public void onFailure(String message, WSEventType eventType) {
        launchApp();
    }

    @Override
    public void onError(String message, WSEventType eventType) {
        launchApp();
    }

    @Override
    public void onAuthFailed(String message, WSEventType eventType) {
        launchApp();
    }
}
