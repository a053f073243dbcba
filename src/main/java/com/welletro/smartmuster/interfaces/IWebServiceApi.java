/*
 * Retrofit service interface in which each method maps to one HTTP endpoint path relative to the
 * client's base URL. The POST methods send their model as the request body and expect a
 * WebServiceResult wrapper; verify reuses the Enroll type. OTP passes the mobile number as the
 * MobNo query parameter, and location passes four query strings and returns an untyped body.
 */
package com.welletro.smartmuster.interfaces;

import com.welletro.smartmuster.models.Enroll;
import com.welletro.smartmuster.models.GenerateToken;
import com.welletro.smartmuster.models.WebServiceResult;
import com.welletro.smartmuster.models.WhoAmI;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IWebServiceApi {
    @POST("GenerateToken")
    Call<WebServiceResult<GenerateToken>> generateToken(@Body GenerateToken generateToken);

    @POST("WHOAMI")
    Call<WebServiceResult<WhoAmI>> whoami(@Body WhoAmI whoAmI);

    @POST("enroll")
    Call<WebServiceResult<Enroll>> enroll(@Body Enroll enroll);

    @POST("verify")
    Call<WebServiceResult<Enroll>> verify(@Body Enroll enroll);

    @GET("OTP")
    Call<WebServiceResult<Object>> otp(@Query("MobNo") String mobNo);

    @GET("getgeo.php")
    Call<Object> location(@Query("key") String key, @Query("src") String src, @Query("lat") String lat, @Query("lng") String lng);
}
