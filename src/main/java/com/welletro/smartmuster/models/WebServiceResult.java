/*
 * Gson fills each field from the JSON key named in its SerializedName; T is the type of the items
 * in the Data list.
 */
package com.welletro.smartmuster.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The envelope of every web service reply but the location's.
 */
public class WebServiceResult<T> {
    @SerializedName("ErrorCode")
    private String errorCode;

    @SerializedName("ErrorString")
    private String errorString;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    /**
     * A reply without a Data key leaves this field null rather than an empty list.
     */
    @SerializedName("Data")
    private List<T> data;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorString() {
        return errorString;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<T> getData() {
        return data;
    }
}
