/*
 * Stores a set of string values (token, user and employee ids, name, email, mobile number, MD5,
 * URL) and two Boolean flags in one private SharedPreferences file. One lazily created instance
 * opens the file once, and every getter and setter goes through that handle. String getters return
 * null for keys never written, and flag getters return false. Setters save with apply(), and
 * invalidate() wipes the whole file.
 */
package com.welletro.smartmuster.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.welletro.smartmuster.view.FaceMusterApplication;

public class SharedPrefHelper {
    /**
     * Created on the first getInstance() call and reused after that, so all callers share one
     * preferences handle.
     */
    private static SharedPrefHelper instance;

    // Keys
    private final String KEY_TOKEN = "AuthorizationToken";
    /**
     * Each key string names a stored entry. The two flag keys must only be written as booleans,
     * since reading a key as the wrong type throws ClassCastException.
     */
    private final String KEY_USER_ID = "AuthenticatedUserId";
    private final String KEY_EMPLOYEE_ID = "AuthenticatedEmployeeId";
    private final String KEY_USER_NAME = "AuthenticatedUserName";
    private final String KEY_USER_EMAIL = "AuthenticatedUserEmail";
    private final String KEY_MD5 = "KeyMD5";
    private final String KEY_URL = "KeyURL";
    private final String KEY_ENROLL = "KeyENROLL";
    private final String KEY_SM_PLUS = "KeySMPlus";
    private final String KEY_MOBILE = "KeyMobile";

    private SharedPreferences sharedPreferences = null;

    /**
     * The first call needs FaceMusterApplication.getInstance() to already return a usable context,
     * because the constructor opens the file through it.
     */
    public static SharedPrefHelper getInstance() {
        if (instance == null) {
            instance = new SharedPrefHelper();
        }
        return instance;
    }

    private SharedPrefHelper() {
        // Renaming "myPref" would start an empty file and leave existing values behind.
        sharedPreferences = FaceMusterApplication.getInstance()
                .getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    public String getMD5() {
        return sharedPreferences.getString(KEY_MD5, null);
    }

    public void setMD5(String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null value acts like removing the key, so getMD5() returns null again afterwards.
        editor.putString(KEY_MD5, value);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after already sees the new value.
        editor.apply();
    }

    public String getUrl() {
        return sharedPreferences.getString(KEY_URL, null);
    }

    public void setUrl(String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_URL, value);
        editor.apply();
    }

    public String getToken() {
        return sharedPreferences.getString(KEY_TOKEN, null);
    }

    public void setToken(String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_TOKEN, value);
        editor.apply();
    }

    public String getUserId() {
        return sharedPreferences.getString(KEY_USER_ID, null);
    }

    public String getEmployeeId() {
        return sharedPreferences.getString(KEY_EMPLOYEE_ID, null);
    }

    public void setUserId(String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_USER_ID, value);
        editor.apply();
    }

    public void setEmployeeId(String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_EMPLOYEE_ID, value);
        editor.apply();
    }

    public String getName() {
        return sharedPreferences.getString(KEY_USER_NAME, null);
    }

    public void setName(String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_USER_NAME, value);
        editor.apply();
    }

    public String getUserEmail() {
        return sharedPreferences.getString(KEY_USER_EMAIL, null);
    }

    public void setUserEmail(String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_USER_EMAIL, value);
        editor.apply();
    }

    public Boolean getIsEnrolled() {
        return sharedPreferences.getBoolean(KEY_ENROLL, false);
    }

    public void setIsEnrolled(Boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // putBoolean takes a primitive, so passing a null Boolean fails with NullPointerException
        // on unboxing.
        editor.putBoolean(KEY_ENROLL, value);
        editor.apply();
    }

    public Boolean getIsSMPlus() {
        return sharedPreferences.getBoolean(KEY_SM_PLUS, false);
    }

    public void setIsSMPlus(Boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_SM_PLUS, value);
        editor.apply();
    }

    public String getMobileNo() {
        return sharedPreferences.getString(KEY_MOBILE, null);
    }

    public void setMobileNo(String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_MOBILE, value);
        editor.apply();
    }

    public void invalidate() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // clear() drops every key in the file, so the MD5, URL and both flags are reset along with
        // the user fields.
        editor.clear();
        editor.apply();
    }
}
