/*
 * Sends six kinds of cloud request (token, who-am-I, enroll, verify, location, OTP) through one
 * shared singleton. Each public method stores the caller's context and listener, calls onStarted,
 * wraps its payload and hands off to initWebService. That method runs an InternetCheck, then picks
 * a Retrofit client by WSClientType and a handler by WSEventType; each handler enqueues its call
 * and maps the result either through handleResponse or inline. Listener and context are single
 * fields shared by every request, so a newer request takes over the listener that older,
 * still-pending callbacks will report to. Offline reports and transport failures clear the
 * listener; HTTP responses leave it set.
 */
package com.welletro.smartmuster.webservices;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;
import com.welletro.smartmuster.enums.WSClientType;
import com.welletro.smartmuster.enums.WSEventType;
import com.welletro.smartmuster.helper.GenericsType;
import com.welletro.smartmuster.helper.InternetCheck;
import com.welletro.smartmuster.interfaces.IWebServiceApi;
import com.welletro.smartmuster.interfaces.IWebServiceListener;
import com.welletro.smartmuster.interfaces.IWebServiceManager;
import com.welletro.smartmuster.models.Enroll;
import com.welletro.smartmuster.models.GenerateToken;
import com.welletro.smartmuster.models.MyLocation;
import com.welletro.smartmuster.models.WebServiceResult;
import com.welletro.smartmuster.models.WhoAmI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.internal.EverythingIsNonNull;

/**
 * Singleton that issues each request asynchronously and reports back through whichever
 * IWebServiceListener is current.
 */
public class WebServiceManager implements IWebServiceManager {
    /**
     * Read when each callback runs, never captured per request, so a response reaches whatever
     * listener the latest request installed. Offline and transport-failure reports set it to null,
     * after which that request's and any older request's callbacks are dropped.
     */
    private IWebServiceListener mWebServiceListener;
    /**
     * Created lazily by getInstance and shared by all callers.
     */
    private static WebServiceManager instance;

    /**
     * Overwritten by every request; initWebService reads it only once the internet check reports,
     * so WebServiceClient gets the value current at that moment.
     */
    private Context mContext;

    /**
     * Private so the only instance comes from getInstance.
     */
    private WebServiceManager() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static WebServiceManager getInstance() {
        if (instance == null) {
            instance = new WebServiceManager();
        }

        return instance;
    }

    /**
     * Called after a failure has been reported, so any further callbacks find null and report
     * nothing more.
     */
    private void removeWebServiceListener() {
        mWebServiceListener = null;
    }

    /**
     * Uses the API client (getWYSEClientSignUp); the GenerateToken payload travels in a
     * GenericsType and handleGenerateToken casts it back, so the stored type must stay
     * GenerateToken.
     */
    @Override
    public void generateToken(IWebServiceListener listener, GenerateToken signupObj, Context context) {
        this.mContext = null;
        this.mContext = context;

        // Replaces any previous listener; an earlier request still in flight will now report to
        // this one.
        this.removeWebServiceListener();
        this.mWebServiceListener = listener;
        // onStarted fires before the connectivity check, so the listener sees it even when the
        // device turns out to be offline.
        mWebServiceListener.onStarted(WSEventType.GENERATE_TOKEN);

        GenericsType webServiceObj = new GenericsType();
        webServiceObj.set(signupObj);

        this.initWebService(WSEventType.GENERATE_TOKEN, webServiceObj, WSClientType.API);
    }

    /**
     * Uses the AUTH client; handleWhoAmI casts the payload back to WhoAmI.
     */
    @Override
    public void whoAmI(IWebServiceListener listener, WhoAmI whoAmIObj, Context context) {
        this.mContext = null;
        this.mContext = context;

        this.removeWebServiceListener();
        this.mWebServiceListener = listener;
        mWebServiceListener.onStarted(WSEventType.WHOAMI);

        GenericsType webServiceObj = new GenericsType();
        webServiceObj.set(whoAmIObj);

        this.initWebService(WSEventType.WHOAMI, webServiceObj, WSClientType.AUTH);
    }

    /**
     * Uses the AUTH client; handleEnroll casts the payload back to Enroll.
     */
    @Override
    public void enroll(IWebServiceListener listener, Enroll enrollObj, Context context) {
        this.mContext = null;
        this.mContext = context;

        this.removeWebServiceListener();
        this.mWebServiceListener = listener;
        mWebServiceListener.onStarted(WSEventType.ENROLL);

        GenericsType webServiceObj = new GenericsType();
        webServiceObj.set(enrollObj);

        this.initWebService(WSEventType.ENROLL, webServiceObj, WSClientType.AUTH);
    }

    /**
     * Sends an Enroll object on the AUTH client; for VERIFY, handleResponse reports the server's
     * message rather than a data item.
     */
    @Override
    public void verify(IWebServiceListener listener, Enroll verifyObj, Context context) {
        this.mContext = null;
        this.mContext = context;

        this.removeWebServiceListener();
        this.mWebServiceListener = listener;
        mWebServiceListener.onStarted(WSEventType.VERIFY);

        GenericsType webServiceObj = new GenericsType();
        webServiceObj.set(verifyObj);

        this.initWebService(WSEventType.VERIFY, webServiceObj, WSClientType.AUTH);
    }

    /**
     * Uses the LOCATION client; the reply is mapped inline by handleLocation, not by
     * handleResponse.
     */
    @Override
    public void location(IWebServiceListener listener, MyLocation myLocationObj, Context context) {
        this.mContext = null;
        this.mContext = context;

        this.removeWebServiceListener();
        this.mWebServiceListener = listener;
        mWebServiceListener.onStarted(WSEventType.LOCATION);

        GenericsType webServiceObj = new GenericsType();
        webServiceObj.set(myLocationObj);

        this.initWebService(WSEventType.LOCATION, webServiceObj, WSClientType.LOCATION);
    }

    /**
     * Sends the mobile number as a plain String on the OTP client; handleOTP casts it back to
     * String.
     */
    @Override
    public void otp(IWebServiceListener listener, String mobNo, Context context) {
        this.mContext = null;
        this.mContext = context;

        this.removeWebServiceListener();
        this.mWebServiceListener = listener;
        mWebServiceListener.onStarted(WSEventType.OTP);

        GenericsType webServiceObj = new GenericsType();
        webServiceObj.set(mobNo);

        this.initWebService(WSEventType.OTP, webServiceObj, WSClientType.OTP);
    }

    /**
     * Shared dispatch for every public request method; the client type and event type are chosen
     * independently, so the mapping from event to client lives in the public methods.
     */
    private void initWebService(WSEventType wsEventType,
                                GenericsType webServiceObj,
                                WSClientType wsClientType) {
        // The lambda runs when InternetCheck reports connectivity; everything inside uses the
        // field values current at that moment.
        new InternetCheck(isInternet -> {
            if (isInternet) {
                Retrofit retrofit = null;
                // API maps to the sign-up client, AUTH to the auth client, LOCATION and OTP to
                // their own clients.
                switch (wsClientType) {
                    case API:
                        retrofit = WebServiceClient.getWYSEClientSignUp(mContext);
                        break;
                    case AUTH:
                        retrofit = WebServiceClient.getWYSEClientAuth(mContext);
                        break;
                    case LOCATION:
                        retrofit = WebServiceClient.getWYSEClientLocation(mContext);
                        break;
                    case OTP:
                        retrofit = WebServiceClient.getWYSEClientOTP(mContext);
                        break;
                }

                // Retrofit builds the IWebServiceApi implementation on the chosen client, so the
                // endpoint setup comes from whichever client was picked above.
                IWebServiceApi webServiceService = retrofit.create(IWebServiceApi.class);

                // Each event has its own handler because each API method takes and returns a
                // different type.
                switch (wsEventType) {
                    case GENERATE_TOKEN:
                        handleGenerateToken(webServiceService, webServiceObj, wsEventType);
                        break;
                    case WHOAMI:
                        handleWhoAmI(webServiceService, webServiceObj, wsEventType);
                        break;
                    case ENROLL:
                        handleEnroll(webServiceService, webServiceObj, wsEventType);
                        break;
                    case VERIFY:
                        handleVerify(webServiceService, webServiceObj, wsEventType);
                        break;
                    case LOCATION:
                        handleLocation(webServiceService, webServiceObj, wsEventType);
                        break;
                    case OTP:
                        handleOTP(webServiceService, webServiceObj, wsEventType);
                        break;
                }
            } else {
                // Offline: no request is made; the failure is reported and the listener cleared.
                if (mWebServiceListener != null) {
                    mWebServiceListener.onFailure("No internet is available", wsEventType);
                    this.removeWebServiceListener();
                }
            }
        });
    }

    /**
     * Enqueues the token call; a reply goes to handleResponse, a transport failure to a generic
     * failure report.
     */
    @EverythingIsNonNull
    private void handleGenerateToken(IWebServiceApi webServiceService,
                                     GenericsType webServiceObj,
                                     WSEventType wsEventType) {
        Call<WebServiceResult<GenerateToken>> call = webServiceService
                .generateToken((GenerateToken) webServiceObj.get());

        call.enqueue(new Callback<WebServiceResult<GenerateToken>>() {
            @Override
            public void onResponse(Call<WebServiceResult<GenerateToken>> call,
                                   Response<WebServiceResult<GenerateToken>> response) {
                // Wraps the Response so handleResponse can accept any result type; it casts the
                // wrapped value back to Response.
                GenericsType webServiceObj = new GenericsType();
                webServiceObj.set(response);

                handleResponse(webServiceObj, wsEventType);
            }

            @Override
            public void onFailure(Call<WebServiceResult<GenerateToken>> call, Throwable t) {
                // Retrofit calls this when no usable response arrived; after reporting, the
                // listener is cleared so nothing else reaches it.
                call.cancel();

                if (mWebServiceListener != null) {
                    mWebServiceListener.onFailure("Error communicating cloud", wsEventType);
                    removeWebServiceListener();
                }
            }
        });
    }

    /**
     * Same flow as handleGenerateToken, with a WhoAmI payload and result.
     */
    @EverythingIsNonNull
    private void handleWhoAmI(IWebServiceApi webServiceService,
                              GenericsType webServiceObj,
                              WSEventType wsEventType) {
        Call<WebServiceResult<WhoAmI>> call = webServiceService
                .whoami((WhoAmI) webServiceObj.get());

        call.enqueue(new Callback<WebServiceResult<WhoAmI>>() {
            @Override
            public void onResponse(Call<WebServiceResult<WhoAmI>> call,
                                   Response<WebServiceResult<WhoAmI>> response) {
                GenericsType webServiceObj = new GenericsType();
                webServiceObj.set(response);

                handleResponse(webServiceObj, wsEventType);
            }

            @Override
            public void onFailure(Call<WebServiceResult<WhoAmI>> call, Throwable t) {
                call.cancel();

                if (mWebServiceListener != null) {
                    mWebServiceListener.onFailure("Error communicating cloud", wsEventType);
                    removeWebServiceListener();
                }
            }
        });
    }

    /**
     * Same flow as handleGenerateToken, with an Enroll payload and result.
     */
    @EverythingIsNonNull
    private void handleEnroll(IWebServiceApi webServiceService,
                              GenericsType webServiceObj,
                              WSEventType wsEventType) {
        Call<WebServiceResult<Enroll>> call = webServiceService
                .enroll((Enroll) webServiceObj.get());

        call.enqueue(new Callback<WebServiceResult<Enroll>>() {
            @Override
            public void onResponse(Call<WebServiceResult<Enroll>> call,
                                   Response<WebServiceResult<Enroll>> response) {
                GenericsType webServiceObj = new GenericsType();
                webServiceObj.set(response);

                handleResponse(webServiceObj, wsEventType);
            }

            @Override
            public void onFailure(Call<WebServiceResult<Enroll>> call, Throwable t) {
                call.cancel();

                if (mWebServiceListener != null) {
                    mWebServiceListener.onFailure("Error communicating cloud", wsEventType);
                    removeWebServiceListener();
                }
            }
        });
    }

    /**
     * Calls the verify endpoint with an Enroll payload and expects an Enroll result, mapped
     * through handleResponse.
     */
    @EverythingIsNonNull
    private void handleVerify(IWebServiceApi webServiceService,
                              GenericsType webServiceObj,
                              WSEventType wsEventType) {
        Call<WebServiceResult<Enroll>> call = webServiceService
                .verify((Enroll) webServiceObj.get());

        call.enqueue(new Callback<WebServiceResult<Enroll>>() {
            @Override
            public void onResponse(Call<WebServiceResult<Enroll>> call,
                                   Response<WebServiceResult<Enroll>> response) {
                GenericsType webServiceObj = new GenericsType();
                webServiceObj.set(response);

                handleResponse(webServiceObj, wsEventType);
            }

            @Override
            public void onFailure(Call<WebServiceResult<Enroll>> call, Throwable t) {
                call.cancel();

                if (mWebServiceListener != null) {
                    mWebServiceListener.onFailure("Error communicating cloud", wsEventType);
                    removeWebServiceListener();
                }
            }
        });
    }

    /**
     * Maps the location reply itself instead of going through handleResponse, because the body is
     * an untyped JSON object rather than a WebServiceResult.
     */
    @EverythingIsNonNull
    private void handleLocation(IWebServiceApi webServiceService,
                                GenericsType webServiceObj,
                                WSEventType wsEventType) {
        MyLocation myLocationObj = (MyLocation) webServiceObj.get();
        // Sends the location key, the fixed string "fm", latitude and longitude as separate
        // arguments.
        Call<Object> call = webServiceService
                .location(myLocationObj.getKey(), "fm",
                        myLocationObj.getLat(), myLocationObj.getLng());

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call,
                                   Response<Object> response) {
                // A later request may have cleared the shared listener, e.g. by an offline report.
                if (mWebServiceListener == null) {
                    return;
                }
                // Only exactly 200 counts as success; any other code, including other 2xx codes,
                // goes to onError with the HTTP reason phrase.
                if (response.code() == 200) {
                    // With Object as the target type, Gson yields a LinkedTreeMap for a JSON
                    // object body; its "address" entry becomes the result, or null when the key is
                    // absent.
                    LinkedTreeMap jsonResp = (LinkedTreeMap) response.body();
                    mWebServiceListener.onSuccessful(jsonResp.get("address"), wsEventType);
                } else {
                    mWebServiceListener.onError(response.message(), wsEventType);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // As in the other handlers, a transport failure reports a generic message and
                // clears the shared listener.
                call.cancel();

                if (mWebServiceListener != null) {
                    mWebServiceListener.onFailure("Error communicating cloud", wsEventType);
                    removeWebServiceListener();
                }
            }
        });
    }

    /**
     * Maps the OTP reply inline; unlike handleResponse it checks both errorCode and errorString.
     */
    @EverythingIsNonNull
    private void handleOTP(IWebServiceApi webServiceService,
                           GenericsType webServiceObj,
                           WSEventType wsEventType) {
        Call<WebServiceResult<Object>> call = webServiceService
                .otp((String) webServiceObj.get());

        call.enqueue(new Callback<WebServiceResult<Object>>() {
            @Override
            public void onResponse(Call<WebServiceResult<Object>> call,
                                   Response<WebServiceResult<Object>> response) {
                // A later request may have cleared the shared listener, e.g. by an offline report.
                if (mWebServiceListener == null) {
                    return;
                }
                // Non-200 codes, even other 2xx ones, skip the body and go to onError with the
                // HTTP reason phrase.
                if (response.code() == 200) {
                    WebServiceResult webServiceResult = response.body();

                    // Success needs errorCode "1" and errorString "success" together; for example,
                    // code "1" with string "failed" goes to onWarning with the server's message.
                    if (webServiceResult.getErrorCode().equals("1")
                            && webServiceResult.getErrorString().equals(
                            "success")) {
                        mWebServiceListener.onSuccessful(webServiceResult.getErrorMessage(), wsEventType);
                    } else {
                        mWebServiceListener.onWarning(webServiceResult,
                                webServiceResult.getErrorMessage(),
                                wsEventType);
                    }
                } else {
                    mWebServiceListener.onError(response.message(), wsEventType);
                }
            }

            @Override
            public void onFailure(Call<WebServiceResult<Object>> call, Throwable t) {
                call.cancel();

                if (mWebServiceListener != null) {
                    mWebServiceListener.onFailure("Error communicating cloud", wsEventType);
                    removeWebServiceListener();
                }
            }
        });
    }

    /**
     * Maps an HTTP response onto the listener callbacks. A 2xx response with a null body, or a 2xx
     * code not listed below, produces no callback at all, nor does any response once a later
     * request has cleared the listener.
     */
    private void handleResponse(GenericsType webServiceObj, WSEventType wsEventType) {
        if (mWebServiceListener == null) {
            return;
        }
        // Unwraps the Response stored by the handlers' onResponse callbacks.
        Response  response = (Response) webServiceObj.get();

        // isSuccessful covers codes 200 to 299; every other code goes to the else branch.
        if (response.isSuccessful()) {
            WebServiceResult webServiceResult = (WebServiceResult) response.body();

            if (webServiceResult != null) {
                switch (response.code()) {
                    case 200: // OK
                        // At 200 the body's errorCode still decides: "-1" or "401" becomes a
                        // warning carrying the whole result object.
                        if (webServiceResult.getErrorCode().equals("-1")
                                || webServiceResult.getErrorCode().equals("401")) {
                            mWebServiceListener.onWarning(webServiceResult,
                                    webServiceResult.getErrorMessage(),
                                    wsEventType);
                        } else {
                            // VERIFY reports the server's message as its result instead of a data
                            // item.
                            if(wsEventType == WSEventType.VERIFY) {
                                mWebServiceListener.onSuccessful(webServiceResult.getErrorMessage(), wsEventType);
                            } else {
                                // Other events get the first element of data, or null when data is
                                // null; for example, data [a, b] yields a.
                                Object firstItem = webServiceResult.getData() == null ? null : webServiceResult.getData().get(0);
                                mWebServiceListener.onSuccessful(firstItem, wsEventType);
                            }
                        }
                        break;
                    // 201 is treated as a warning carrying the full result.
                    case 201:
                        mWebServiceListener.onWarning(webServiceResult,
                                webServiceResult.getErrorMessage(),
                                wsEventType);
                        break;
                    // 202 reports the server's error message through onError.
                    case 202:
                        mWebServiceListener.onError(webServiceResult.getErrorMessage(),
                                wsEventType);
                        break;
                    case 500:
                        mWebServiceListener.onFailure("Error communicating cloud", wsEventType);
                        break;
                }
            }
        } else {
            // Non-2xx codes; 400 and 404 map to a generic failure. None of these paths clear the
            // listener.
            if (response.code() == 404 || response.code() == 400) {
                mWebServiceListener.onFailure("Error communicating with cloud", wsEventType);
            } else {
                // 401 and 403 call onFailure first and then onAuthFailed with an empty message, in
                // that order.
                if (response.code() == 401 || response.code() == 403) { // token error
                    mWebServiceListener.onFailure("Login failed, please re-login", wsEventType);
                    mWebServiceListener.onAuthFailed("", wsEventType);
                } else {
                    // Any other non-2xx code, such as 500 or 503, gets the same generic failure as
                    // 400 and 404.
                    mWebServiceListener.onFailure("Error communicating with cloud", wsEventType);
                }
            }
        }
    }
}
