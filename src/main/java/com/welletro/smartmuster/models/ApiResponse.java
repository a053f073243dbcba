/*
 * Response model that Gson fills from JSON: an error object, a face enrollment result, HTTP status
 * details, transaction identifiers, a uid and face data. Gson leaves a field null whenever its key
 * is absent from the JSON, so callers must check each value before use.
 */
package com.welletro.smartmuster.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiResponse implements Serializable {
    @SerializedName("error")
    private Error error;

    @SerializedName("faceEnrollmentResult")
    private String faceEnrollmentResult;

    @SerializedName("httpErrorMessage")
    private String httpErrorMessage;

    /**
     * The status code is held as text, so compare it as a string or parse it first; nothing here
     * checks that it is numeric.
     */
    @SerializedName("httpResponseCode")
    private String httpResponseCode;

    /**
     * transactionId, transactionSource and uid use the same JSON keys as ApiRequest.
     */
    @SerializedName("transactionId")
    private String transactionId;

    @SerializedName("transactionSource")
    private String transactionSource;

    @SerializedName("uid")
    private String uid;

    /**
     * Uses the same Face type as the request's faceData, so both sides share one JSON shape for
     * face samples.
     */
    @SerializedName("faceData")
    private Face faceData;

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public String getFaceEnrollmentResult() {
        return faceEnrollmentResult;
    }

    public void setFaceEnrollmentResult(String faceEnrollmentResult) {
        this.faceEnrollmentResult = faceEnrollmentResult;
    }

    public String getHttpErrorMessage() {
        return httpErrorMessage;
    }

    public void setHttpErrorMessage(String httpErrorMessage) {
        this.httpErrorMessage = httpErrorMessage;
    }

    public String getHttpResponseCode() {
        return httpResponseCode;
    }

    public void setHttpResponseCode(String httpResponseCode) {
        this.httpResponseCode = httpResponseCode;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionSource() {
        return transactionSource;
    }

    public void setTransactionSource(String transactionSource) {
        this.transactionSource = transactionSource;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Face getFaceData() {
        return faceData;
    }

    public void setFaceData(Face faceData) {
        this.faceData = faceData;
    }
}
