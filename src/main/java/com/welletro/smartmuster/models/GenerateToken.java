package com.welletro.smartmuster.models;

import com.google.gson.annotations.SerializedName;

/**
 * Sent empty to ask for a token; the reply carries the token.
 */
public class GenerateToken {
    @SerializedName("Token")
    private String token;

    public String getToken() {
        return token;
    }
}
