/*
 * Declares a session store: a login check, paired save and get methods for each string value, set
 * and get for two Boolean flags, and invalidate(). Apart from isLoggedIn, each method has a
 * matching accessor in SharedPrefHelper.
 */
package com.welletro.smartmuster.interfaces;

public interface ISession {
    boolean isLoggedIn();

    void saveMD5(String md5);
    String getMD5();

    void saveUrl(String url);
    String getUrl();

    void saveToken(String token);
    String getToken();

    void saveUserId(String userId);
    String getUserId();

    String getEmployeeId();

    void saveEmployeeId(String employeeId);

    void saveName(String name);
    String getName();

    void saveEmail(String email);
    String getEmail();

    void setIsEnrolled(Boolean value);
    Boolean getIsEnrolled();

    void setIsSMPlus(Boolean value);
    Boolean getIsSMPlus();

    void saveMobile(String mobile);
    String getMobileNo();

    void invalidate();
}
