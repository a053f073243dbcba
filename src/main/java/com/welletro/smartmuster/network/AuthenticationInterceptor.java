package com.welletro.smartmuster.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the auth token in the Authorization header of each request. Two interceptors with the same
 * token are equal, so ServiceGenerator adds one only once.
 */
public class AuthenticationInterceptor implements Interceptor {

    private final String authToken;

    public AuthenticationInterceptor(String token) {
        this.authToken = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request request = original.newBuilder().header("Authorization", authToken).build();
        return chain.proceed(request);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AuthenticationInterceptor
                && authToken.equals(((AuthenticationInterceptor) o).authToken);
    }

    @Override
    public int hashCode() {
        return authToken.hashCode();
    }
}
