/*
 * Application object that publishes itself as a static instance and hands out one session object.
 * The session stores its fields through SharedPrefHelper. It also watches network changes:
 * onCreate must run before getInstance returns non-null, and it registers two receivers that copy
 * the action of each Wi-Fi, location-provider or connectivity broadcast into LiveData. invalidate
 * clears the stored preferences and tells any registered authentication listener that the user
 * logged out.
 */
package com.welletro.smartmuster.view;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.MutableLiveData;

import com.welletro.smartmuster.helper.SharedPrefHelper;
import com.welletro.smartmuster.interfaces.IAuthenticationListener;
import com.welletro.smartmuster.interfaces.ISession;

public class FaceMusterApplication extends Application {

	private ISession mSession;
	private IAuthenticationListener mAuthenticationListener;
	/**
	 * Set in onCreate; getInstance returns null before that.
	 */
	private static FaceMusterApplication faceMusterApplication;
	private MutableLiveData<String> mWiFiBroadcastData;
	private MutableLiveData<String> mInternetBroadcastData;

	public static synchronized FaceMusterApplication getInstance() {
		return faceMusterApplication;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		faceMusterApplication = this;
		enableCompatVectors();
		mWiFiBroadcastData = new MutableLiveData<>();
		IntentFilter wiFiFilter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		// Location provider changes reach the Wi-Fi receiver only on Android P and later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			wiFiFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
		}
		registerReceiver(mWiFiReceiver, wiFiFilter);
		mInternetBroadcastData = new MutableLiveData<>();
		IntentFilter internetFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(mInternetReceiver,internetFilter);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		unregisterReceiver(mWiFiReceiver);
		unregisterReceiver(mInternetReceiver);
	}

	private void enableCompatVectors() {
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	public ISession getSession() {
		// Created lazily on first call and then reused; it keeps no state of its own, so every
		// getter reads SharedPrefHelper afresh.
		if (mSession == null) {
			mSession = new ISession() {
				@Override
				public boolean isLoggedIn() {
					// Logged in means a stored MD5 exists, which the who-am-I handlers set through
					// saveMD5.
					return SharedPrefHelper.getInstance().getMD5() != null;
				}

				@Override
				public void saveToken(String token) {
					SharedPrefHelper.getInstance().setToken(token);
				}

				@Override
				public String getToken() {
					return SharedPrefHelper.getInstance().getToken();
				}

				@Override
				public void saveMD5(String md5Mobile) {
					SharedPrefHelper.getInstance().setMD5(md5Mobile);
				}

				@Override
				public String getMD5() {
					return SharedPrefHelper.getInstance().getMD5();
				}

				@Override
				public void saveUrl(String url) {
					SharedPrefHelper.getInstance().setUrl(url);
				}

				@Override
				public String getUrl() {
					return SharedPrefHelper.getInstance().getUrl();
				}

				@Override
				public void saveEmail(String email) {
					SharedPrefHelper.getInstance().setUserEmail(email);
				}

				@Override
				public String getEmail() {
					return SharedPrefHelper.getInstance().getUserEmail();
				}

				@Override
				public void saveUserId(String userId) {
					SharedPrefHelper.getInstance().setUserId(userId);
				}

				@Override
				public String getUserId() {
					return SharedPrefHelper.getInstance().getUserId();
				}

				@Override
				public void saveEmployeeId(String employeeId) {
					SharedPrefHelper.getInstance().setEmployeeId(employeeId);
				}

				@Override
				public String getEmployeeId() {
					return SharedPrefHelper.getInstance().getEmployeeId();
				}

				@Override
				public void saveName(String name) {
					SharedPrefHelper.getInstance().setName(name);
				}

				@Override
				public String getName() {
					return SharedPrefHelper.getInstance().getName();
				}

				@Override
				public void setIsEnrolled(Boolean isEnrolled) {
					SharedPrefHelper.getInstance().setIsEnrolled(isEnrolled);
				}

				@Override
				public Boolean getIsEnrolled() {
					return SharedPrefHelper.getInstance().getIsEnrolled();
				}

				@Override
				public void setIsSMPlus(Boolean isSMPlus) {
					SharedPrefHelper.getInstance().setIsSMPlus(isSMPlus);
				}

				@Override
				public Boolean getIsSMPlus() {
					return SharedPrefHelper.getInstance().getIsSMPlus();
				}

				@Override
				public void saveMobile(String mobile) {
					SharedPrefHelper.getInstance().setMobileNo(mobile);
				}

				@Override
				public String getMobileNo() {
					return SharedPrefHelper.getInstance().getMobileNo();
				}


				@Override
				public void invalidate() {
					SharedPrefHelper.getInstance().invalidate();
					// The listener is optional; with none set, invalidate only clears storage.
					if (mAuthenticationListener != null) {
						mAuthenticationListener.onUserLoggedOut();
					}
				}
			};
		}

		return mSession;
	}

	public void setAuthenticationListener(IAuthenticationListener authenticationListener) {
		mAuthenticationListener = authenticationListener;
	}

	/**
	 * Field initializers run when the application object is constructed, so both receivers exist
	 * before onCreate registers them.
	 */
	private final BroadcastReceiver mInternetReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action == null) {
				return;
			}

			switch (action) {
				case ConnectivityManager.CONNECTIVITY_ACTION:
					// Receivers registered without a handler run on the main thread, so setValue
					// is allowed here; the value published is the action name, not the network
					// state.
					mInternetBroadcastData.setValue(action);
					break;
			}
		}
	};

	private BroadcastReceiver mWiFiReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action == null) {
				return;
			}

			switch (action) {
				case LocationManager.PROVIDERS_CHANGED_ACTION:
				case WifiManager.NETWORK_STATE_CHANGED_ACTION:
					// Both actions share one LiveData, so observers learn that a broadcast fired
					// but must query the current state themselves.
					mWiFiBroadcastData.setValue(action);
					break;
			}
		}
	};
}
