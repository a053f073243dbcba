package com.welletro.smartmuster.models;

import com.google.gson.annotations.SerializedName;

/**
 * The face of an employee, to enrol, or to verify for a clock IN or OUT at a place.
 */
public class Enroll {
    @SerializedName("ID")
    private String id;

    /**
     * The JPEG of the face, base64.
     */
    @SerializedName("Image")
    private String image;

    @SerializedName("Status")
    private String status;

    @SerializedName("Address")
    private String address;

    @SerializedName("Latitude")
    private String latitude;

    @SerializedName("Longitude")
    private String longitude;

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
