/*
 * Builds Retrofit clients with Gson conversion, each pointed at a base URL read from string
 * resources through the given Context. Two OkHttp setups sit under them, both with 30-second
 * connect, read and write timeouts. One is plain and the other adds a Bearer token from the
 * application session. Every call builds a new OkHttpClient and Retrofit, and nothing is cached
 * between calls.
 */
package com.welletro.smartmuster.webservices;

import android.content.Context;

import com.welletro.smartmuster.R;
import com.welletro.smartmuster.view.FaceMusterApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class WebServiceClient {

    /**
     * Has no interceptors, so requests carry no Authorization header; the sign-up, location and
     * OTP clients all use it.
     */
    private static OkHttpClient getHttpClientSignUp() {
        return new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    // Web-service client to sign-up the user
    static Retrofit getWYSEClientSignUp(Context context) {
        return new Retrofit.Builder()
                .baseUrl(context.getResources().getString(R.string.api_server_url))
                .client(getHttpClientSignUp())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    // Web-service client end - to sign-up the user

    // Web-service client other than sign-in
    // interceptor for the Authorization
    private static OkHttpClient getHttpClientAuth() {
        return new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The token is read here, inside the interceptor, so each request picks up
                    // whatever token the session holds at send time rather than when the client
                    // was built.
                    Request original = chain.request();
                    // addHeader appends rather than replaces, so an Authorization header already
                    // on the original request would be sent alongside this one.
                    Request request = original.newBuilder()
                            .addHeader("Authorization", "Bearer " + FaceMusterApplication.getInstance()
                                    .getSession().getToken())
                            .build();
                    return chain.proceed(request);
                })
                .build();
    }

    // interceptor for the Authorization end
    static Retrofit getWYSEClientAuth(Context context) {
        // Same server URL as the sign-up client; only the token interceptor differs.
        return new Retrofit.Builder()
                .baseUrl(context.getResources().getString(R.string.api_server_url))
                .client(getHttpClientAuth())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
    // Web-service client other than sign-in end

    // Web-service client for Geo location
    static Retrofit getWYSEClientLocation(Context context) {
        // Uses a separate base URL resource but the same unauthenticated HTTP client and timeouts.
        return new Retrofit.Builder()
                .baseUrl(context.getResources().getString(R.string.location_url))
                .client(getHttpClientSignUp())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
    // Web-service client for Geo location end

    // Web-service client for OTP
    static Retrofit getWYSEClientOTP(Context context) {
        return new Retrofit.Builder()
                .baseUrl(context.getResources().getString(R.string.otp_url))
                .client(getHttpClientSignUp())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
    // Web-service client for OTP end
}
