/*
 * Callback with a single method for reporting a user logout.
 */
package com.welletro.smartmuster.interfaces;

public interface IAuthenticationListener {
    void onUserLoggedOut();
}
