package com.welletro.smartmuster.network;

public class LivenessResponseModel {

    /**
     * The field names are the JSON keys.
     */
    public float score;

    public boolean live;
}
