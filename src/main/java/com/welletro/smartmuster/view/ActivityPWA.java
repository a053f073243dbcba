/*
 * Shows the signed-in user's portal in a WebView and gives SM+ users IN and OUT buttons on a
 * custom action bar. onCreate builds the action bar, then loadUI configures the WebView, picks the
 * login URL from the saved session and handles downloads. An IN or OUT tap records the choice in
 * stateInOut and requests a token. The token reply stores the token and opens MainActivity with
 * that status. The page reloads whenever the activity restarts, and the back key walks WebView
 * history before it exits.
 */
package com.welletro.smartmuster.view;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.welletro.smartmuster.R;
import com.welletro.smartmuster.databinding.ActivityPwaBinding;
import com.welletro.smartmuster.enums.WSEventType;
import com.welletro.smartmuster.interfaces.ISession;
import com.welletro.smartmuster.interfaces.IWebServiceListener;
import com.welletro.smartmuster.models.GenerateToken;
import com.welletro.smartmuster.webservices.WebServiceManager;

public class ActivityPWA extends AppCompatActivity implements IWebServiceListener,
        View.OnClickListener {

    /**
     * Request code sent along with APP_PERMISSIONS when a download finds the storage write
     * permission missing.
     */
    private static final int REQUEST_APP_PERMISSIONS = 100;
    private static final String[] APP_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Holds "IN" or "OUT" from the last action bar tap and is passed on as the status extra; it
     * stays empty until a tap sets it.
     */
    public String stateInOut = "";
    /**
     * Armed by a back press and cleared by a task posted 2000 ms later; a second press inside that
     * window with no WebView history left closes the activity.
     */
    boolean doubleBackToExitPressedOnce = false;
    private ActivityPwaBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPwaBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setCustomActionBar();

        loadUI();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        binding.webview.reload();
    }

    @Override
    public void onBackPressed() {
        // WebView history comes first, but this branch still falls through and arms the exit flag.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
        }

        // Example: with no history, the first press reaches here and arms the flag. A second press
        // within 2 seconds calls super and exits. A press after the 2 seconds have passed only
        // arms the flag again.
        this.doubleBackToExitPressedOnce = true;

        new Handler(Looper.getMainLooper()).postDelayed(() -> doubleBackToExitPressedOnce = false,
                2000);
    }

    private void loadUI() {
        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        binding.webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webview.setWebViewClient(new WebViewClient());

        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                    GeolocationPermissions.Callback callback) {
                // Grants geolocation to every origin that asks, without retaining the grant, so
                // the prompt callback runs again on later requests.
                callback.invoke(origin, true, false);
            }
        });

        ISession session = FaceMusterApplication.getInstance().getSession();

        String userId, url;

        // The saved URL picks the login form. For the first fixed host, the trimmed person id is
        // Base64-encoded and appended under etam_prime/login/. Otherwise the employee id with
        // "_FM" appended is encoded and added to the other fixed login URL.
        if (session.getUrl().equals("https://api.customer.example/"))
        {
            String userIDString = session.getUserId().trim();
            userId = Base64.encodeToString(userIDString.getBytes(), Base64.DEFAULT);
            url = "etam_prime/login/".concat(userId);
            binding.webview.loadUrl("https://api.customer.example/".concat(url));
        }
        else
        {
            // Example: employee id 42 becomes "42_FM" before encoding.
            String userIDString = (session.getEmployeeId() + "_FM").trim();
            userId = Base64.encodeToString(userIDString.getBytes(), Base64.DEFAULT);
            url = "https://hr.example/etam_prime/login/";
            binding.webview.loadUrl(url.concat(userId));
        }

        binding.webview.setDownloadListener(
                (downloadUrl, userAgent, contentDisposition, mimetype, contentLength) -> {
                    // A download is queued only when the storage write permission is already
                    // granted; otherwise the permission is requested and this download is not
                    // queued.
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        DownloadManager.Request request = new DownloadManager.Request(
                                Uri.parse(downloadUrl.startsWith("blob:")
                                        ? downloadUrl.substring(5) : downloadUrl));
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(
                                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        // Saves into the public Downloads directory under one fixed file name,
                        // whatever the downloaded URL.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                                "SmartMusterPlus");
                        DownloadManager downloadManager = (DownloadManager) getSystemService(
                                DOWNLOAD_SERVICE);
                        //noinspection ConstantConditions
                        downloadManager.enqueue(request);
                        Toast.makeText(getApplicationContext(), "Downloading File",
                                Toast.LENGTH_LONG).show();
                    } else {
                        ActivityCompat.requestPermissions(this, APP_PERMISSIONS,
                                REQUEST_APP_PERMISSIONS);
                    }
                });
    }

    private void setCustomActionBar() {
        ActionBar actionBar = getSupportActionBar();

        //noinspection ConstantConditions
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(R.layout.custom_action_bar);

        View view = actionBar.getCustomView();
        // The custom view's parent is the action bar Toolbar; zero content insets let the custom
        // layout span its full width.
        Toolbar parent = ((Toolbar) view.getParent());
        parent.setContentInsetsAbsolute(0, 0);

        ImageView actionIn = view.findViewById(R.id.action_In);
        ImageView actionOut = view.findViewById(R.id.action_Out);
        boolean isSM = FaceMusterApplication.getInstance().getSession().getIsSMPlus();
        // Only SM+ users get working IN and OUT icons; for others they are hidden and never wired
        // to onClick.
        if (!isSM) {
            actionIn.setVisibility(View.GONE);
            actionOut.setVisibility(View.GONE);
        } else {
            actionIn.setOnClickListener(this);
            actionOut.setOnClickListener(this);
        }
    }

    @Override
    public void onSuccessful(Object object, WSEventType eventType) {
        // Only the token reply is handled here, and only it hides the progress bar.
        if (eventType == WSEventType.GENERATE_TOKEN) {
            binding.loginProgress.setVisibility(View.GONE);
            FaceMusterApplication.getInstance().getSession()
                    .saveToken(((GenerateToken) object).getToken());
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("enroll", false);
            intent.putExtra("status", stateInOut);
            startActivity(intent);
        }
    }

    @Override
    public void onStarted(WSEventType eventType) {
        binding.loginProgress.setVisibility(View.VISIBLE);
    }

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

    @Override
    public void onClick(View view) {
        // Any other view id leaves stateInOut unchanged but still requests a token.
        if (view.getId() == R.id.action_In) {
            stateInOut = "IN";
        } else if (view.getId() == R.id.action_Out) {
            stateInOut = "OUT";
        }
        WebServiceManager.getInstance().generateToken(this, new GenerateToken(), this);
    }

}
