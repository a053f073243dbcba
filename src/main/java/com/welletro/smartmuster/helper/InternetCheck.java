/*
 * Checks the active network once, when the object is constructed, and reports true only when a
 * network exists and is connected.
 */
package com.welletro.smartmuster.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.welletro.smartmuster.interfaces.IConsumer;
import com.welletro.smartmuster.view.FaceMusterApplication;

/**
 * Tells the consumer, on the main thread, whether the device has a connected network.
 */
public class InternetCheck {

    public InternetCheck(IConsumer consumer) {
        ConnectivityManager manager = (ConnectivityManager) FaceMusterApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        boolean isInternet = info != null && info.isConnected();
        // The result is posted to the main looper, so the consumer runs later on the main thread,
        // even when construction happened there.
        new Handler(Looper.getMainLooper()).post(() -> consumer.accept(isInternet));
    }
}
