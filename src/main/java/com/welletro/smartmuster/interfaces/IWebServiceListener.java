/*
 * Callbacks reporting the start and outcomes of a web-service call. Each carries a WSEventType, so
 * one listener can serve several request kinds.
 */
package com.welletro.smartmuster.interfaces;

import com.welletro.smartmuster.enums.WSEventType;

public interface IWebServiceListener {
    void onSuccessful(Object resultObject, WSEventType eventType);

    void onWarning(Object resultObject, String responseString, WSEventType eventType);

    void onError(String responseString, WSEventType eventType);

    void onAuthFailed(String responseString, WSEventType eventType);

    void onStarted(WSEventType eventType);

    void onFailure(String responseString, WSEventType eventType);
}
