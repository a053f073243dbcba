/*
 * Utility singleton for the app: getUUID keeps one random id per installation in a private
 * preferences file, isValidMobile checks the form of a phone number, and md5 turns text into a
 * lowercase hex digest.
 */
package com.welletro.smartmuster.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class Helper {
    private static Helper instance;

    /**
     * Created on the first call, and the same object is returned after that.
     */
    public static Helper getInstance() {
        if (instance == null) {
            instance = new Helper();
        }
        return instance;
    }

    /**
     * The id of this installation: made once and kept in its own preferences file, which the
     * session's invalidate() leaves alone.
     */
    public String getUUID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("installation",
                Context.MODE_PRIVATE);
        String uuid = preferences.getString("uuid", null);
        // Only the first call per installation generates an id, and apply() writes it in the
        // background.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /**
     * A mobile number: 10 to 13 digits, optionally after a "+".
     */
    public boolean isValidMobile(String mobile) {
        return mobile.matches("\\+?[0-9]{10,13}");
    }

    public String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, so the 16-byte digest gives 32
                // characters; a byte of -1 prints as "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
