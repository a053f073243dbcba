/*
 * Builds Retrofit service proxies on ApiUrl.BASE_URL with Gson conversion. Credentials become a
 * token that is wrapped in an AuthenticationInterceptor on one static client builder. Because the
 * builder and Retrofit are shared statics, an interceptor added once stays in every later service,
 * including ones created without credentials.
 */
package com.welletro.smartmuster.network;

import android.text.TextUtils;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {


    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .baseUrl(ApiUrl.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create());

    private static Retrofit retrofit = builder.build();


    public static <S> S createService(
            Class<S> serviceClass) {
        return createService(serviceClass, null, null);
    }

    public static <S> S createService(
            Class<S> serviceClass, String username, String password) {
        if (!TextUtils.isEmpty(username)
                && !TextUtils.isEmpty(password)) {
            // Credentials.basic Base64-encodes "username:password" after "Basic ", so user "a"
            // with password "b" gives "Basic YTpi".
            String authToken = Credentials.basic(username, password);
            return createService(serviceClass, authToken);
        }

        return createService(serviceClass, null);
    }

    public static <S> S createService(Class<S> serviceClass, final String authToken) {
        if (!TextUtils.isEmpty(authToken)) {
            AuthenticationInterceptor interceptor =
                    new AuthenticationInterceptor(authToken);

            // The duplicate check relies on AuthenticationInterceptor's equals, and the client and
            // Retrofit are rebuilt only when it reports the interceptor absent.
            if (!httpClient.interceptors().contains(interceptor)) {
                httpClient.addInterceptor(interceptor);

                builder.client(httpClient.build());
                retrofit = builder.build();
            }
        }

        return retrofit.create(serviceClass);
    }
}
