package com.welletro.smartmuster.enums;

/**
 * The Retrofit client a call goes through: sign-up (API), bearer token (AUTH), geo location or OTP.
 */
public enum WSClientType {
    API, AUTH, LOCATION, OTP
}
