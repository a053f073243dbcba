/*
 * Entry point for the web-service calls. Each method takes a listener, the request input and a
 * Context and returns nothing, so results arrive only through IWebServiceListener callbacks. The
 * operations match IWebServiceApi's endpoints, but location takes a MyLocation model.
 */
package com.welletro.smartmuster.interfaces;

import android.content.Context;

import com.welletro.smartmuster.models.Enroll;
import com.welletro.smartmuster.models.GenerateToken;
import com.welletro.smartmuster.models.MyLocation;
import com.welletro.smartmuster.models.WhoAmI;

public interface IWebServiceManager {
    void generateToken(IWebServiceListener listener, GenerateToken generateToken, Context context);

    void whoAmI(IWebServiceListener listener, WhoAmI whoAmI, Context context);

    void enroll(IWebServiceListener listener, Enroll enroll, Context context);

    void verify(IWebServiceListener listener, Enroll enroll, Context context);

    void otp(IWebServiceListener listener, String mobNo, Context context);

    void location(IWebServiceListener listener, MyLocation myLocation, Context context);
}
