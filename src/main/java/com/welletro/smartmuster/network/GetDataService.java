/*
 * Declares two Retrofit multipart POST uploads of one file part, each sent to a per-call URL that
 * overrides the base URL, differing only in response type.
 */
package com.welletro.smartmuster.network;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface GetDataService {

    @Multipart
    @POST
    Call<LivenessResponse> checkLivenessInHouse(@Url String url, @Part MultipartBody.Part file);

    @Multipart
    @POST
    Call<LivenessResponseModel> checkLiveness(@Url String url, @Part MultipartBody.Part file);


}
