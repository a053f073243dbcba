package com.welletro.smartmuster.enums;

/**
 * The web service call that a listener callback reports on.
 */
public enum WSEventType {
    GENERATE_TOKEN, WHOAMI, ENROLL, VERIFY, LOCATION, OTP
}
