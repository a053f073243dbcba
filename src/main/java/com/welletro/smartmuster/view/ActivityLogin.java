/*
 * Runs phone-number login in stages. The login button validates the number and asks the web
 * service for an OTP. The OTP reply swaps the screen to the OTP form and starts listening for the
 * SMS. The verify button checks the typed code and then requests a token. The token reply saves it
 * and sends the who-am-I request, whose reply fills the session and picks the next screen. Every
 * request reports back through the IWebServiceListener callbacks, and each result is told apart by
 * its WSEventType in onSuccessful rather than at the call site.
 */
package com.welletro.smartmuster.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.welletro.smartmuster.BuildConfig;
import com.welletro.smartmuster.databinding.ActivityLoginBinding;
import com.welletro.smartmuster.enums.WSEventType;
import com.welletro.smartmuster.helper.Helper;
import com.welletro.smartmuster.helper.SMSReceiver;
import com.welletro.smartmuster.interfaces.ISession;
import com.welletro.smartmuster.interfaces.IWebServiceListener;
import com.welletro.smartmuster.interfaces.OTPReceiveListener;
import com.welletro.smartmuster.models.GenerateToken;
import com.welletro.smartmuster.models.WhoAmI;
import com.welletro.smartmuster.webservices.WebServiceManager;

import java.util.Objects;

public class ActivityLogin extends AppCompatActivity implements IWebServiceListener, OTPReceiveListener,
        View.OnClickListener {

    /**
     * Registered only while waiting for the OTP SMS; it is set back to null once unregistered, so
     * onDestroy does not unregister it a second time.
     */
    private SMSReceiver smsReceiver;
    private ActivityLoginBinding binding;
    /**
     * Holds the value returned by the OTP request; being static, it is shared by every instance of
     * this screen, and the verify button compares it with the md5 of the typed code.
     */
    private static String otp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        initView();
    }

    private void initView() {
        binding.textVersion.setText("V".concat(BuildConfig.VERSION_NAME));
        Objects.requireNonNull(getSupportActionBar()).hide();
        binding.btnLoginUser.setOnClickListener(this);
        binding.btnVerifyOtp.setOnClickListener(this);
    }

    /**
     * Runs only from the GENERATE_TOKEN reply, after the token has been stored in the session.
     */
    private void LoginUser() {

        WhoAmI whoAmI = new WhoAmI();
        whoAmI.setMobile(Objects.requireNonNull(binding.etMobile.getText()).toString().trim());
        whoAmI.setUuid(Helper.getInstance().getUUID(this));
        WebServiceManager.getInstance().whoAmI(this, whoAmI, this);
    }

    @Override
    public void onSuccessful(Object object, WSEventType eventType) {
        binding.loginProgress.setVisibility(View.GONE);
        // Every reply hides the progress bar first; the event type then says which request
        // finished.
        if (eventType == WSEventType.WHOAMI) {

            ISession session = FaceMusterApplication.getInstance().getSession();
            WhoAmI whoAmI = (WhoAmI) object;
            // These saves are what ActivitySplash reads later: a non-null stored MD5 makes
            // isLoggedIn true, and the stored mobile lets the splash refresh the session on the
            // next launch.
            session.saveMD5(whoAmI.getMd5_hash_mobile());
            session.saveUrl(whoAmI.getURL());
            session.saveUserId(whoAmI.getPerson_Id());
            session.saveEmployeeId(whoAmI.getId());
            session.saveMobile(whoAmI.getMobile_No());
            session.setIsEnrolled(whoAmI.getEnroll());
            // A null feature gives false; the match ignores case, so "SM+" and "sm+" both count.
            boolean isSMPlus = whoAmI.getMobileFeature() != null && whoAmI.getMobileFeature()
                    .equalsIgnoreCase("SM+");
            session.setIsSMPlus(isSMPlus);
            // Enrolled users go to the web view, unenrolled SM+ users go to MainActivity with
            // enroll set to true, and anyone else stays here with a message.
            if (whoAmI.getEnroll()) {
                Intent i = new Intent(ActivityLogin.this, ActivityPWA.class);
                startActivity(i);
                ActivityLogin.this.finish();
            } else {
                if (isSMPlus) {
                    Intent i = new Intent(ActivityLogin.this, MainActivity.class);
                    i.putExtra("enroll", true);
                    startActivity(i);
                    ActivityLogin.this.finish();
                } else {
                    Toast.makeText(ActivityLogin.this, "Not registered", Toast.LENGTH_LONG).show();
                }

            }

        } else if (eventType == WSEventType.GENERATE_TOKEN) {
            FaceMusterApplication.getInstance().getSession()
                    .saveToken(((GenerateToken) object).getToken());
            LoginUser();
        } else if (eventType == WSEventType.OTP) {
            // The OTP reply carries a String; the number form is hidden and the OTP form shown
            // before the SMS listener starts.
            otp = (String) object;
            binding.layoutOtp.setVisibility(View.VISIBLE);
            binding.layoutLogin.setVisibility(View.GONE);
            startSMSListener();
            binding.etOtp.requestFocus();
        }
    }

    @Override
    public void onStarted(WSEventType eventType) {
        binding.loginProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Warning, failure, error and auth-failure replies all end the same way: hide progress and
     * show the message, leaving the user on the current form to try again.
     */
    @Override
    public void onWarning(Object object, String message, WSEventType eventType) {
        binding.loginProgress.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(String message, WSEventType eventType) {
        binding.loginProgress.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(String message, WSEventType eventType) {
        binding.loginProgress.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthFailed(String message, WSEventType eventType) {
        binding.loginProgress.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Registers the receiver for SMS_RETRIEVED_ACTION first and then starts the Play services SMS
     * Retriever, which delivers a matching message to that receiver; any exception is only
     * printed, and the code can still be typed by hand.
     */
    private void startSMSListener() {
        try {
            smsReceiver = new SMSReceiver();
            smsReceiver.setOTPListener(this);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            this.registerReceiver(smsReceiver, intentFilter);

            SmsRetrieverClient client = SmsRetriever.getClient(this);

            Task<Void> task = client.startSmsRetriever();
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {

                }
            });
            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOTPReceived(String otp) {
        Toast.makeText(this, "OTP Received: ", Toast.LENGTH_SHORT).show();
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    @Override
    public void onOTPTimeOut() {

    }

    @Override
    public void onOTPReceivedError(String error) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Still non-null only if no OTP SMS arrived, because onOTPReceived nulls it after
        // unregistering.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.btnLoginUser.getId()) {
            String mobile = Objects.requireNonNull(binding.etMobile.getText()).toString().trim();
            // The number is validated before any request, so an invalid number never reaches the
            // OTP service.
            if (!Helper.getInstance().isValidMobile(mobile)) {
                Toast.makeText(this, "Use valid contact number", Toast.LENGTH_LONG).show();
                return;
            }
            WebServiceManager.getInstance().otp(this, mobile, this);

        } else if (view.getId() == binding.btnVerifyOtp.getId()) {
            String otp = Objects.requireNonNull(binding.etOtp.getText()).toString();
            // An empty entry is rejected before hashing; otherwise the md5 of the typed code must
            // equal the stored OTP value exactly.
            if (!otp.isEmpty() && ActivityLogin.otp
                    .equals(Helper.getInstance().md5(otp))) {
                WebServiceManager.getInstance().generateToken(this, new GenerateToken(), this);
            } else {
                Toast.makeText(this, "Invalid OTP entered", Toast.LENGTH_LONG).show();
            }
        }
    }
}
