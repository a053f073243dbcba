package com.welletro.smartmuster.network;

public class ApiUrl {
    /**
     * The liveness service: the stand-in of stubs/ on this machine.
     */
    public static final String BASE_URL = "http://localhost:8089/liveness/";
}
