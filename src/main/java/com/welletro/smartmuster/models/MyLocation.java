package com.welletro.smartmuster.models;

/**
 * A place to look up: the user's key and the coordinates, as the geo service takes them.
 */
public class MyLocation {
    private final String key;
    private final String lat;
    private final String lng;

    public MyLocation(String key, String lat, String lng) {
        this.key = key;
        this.lat = lat;
        this.lng = lng;
    }

    public String getKey() {
        return key;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
