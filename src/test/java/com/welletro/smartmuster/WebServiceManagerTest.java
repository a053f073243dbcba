/*
 * Checks how WebServiceManager maps HTTP replies to IWebServiceListener callbacks. A JDK
 * HttpServer on the app's API port answers every path with the status and body that each case
 * sets. Each reply clears the record, fires one token or OTP request, and pumps the main looper
 * until some callback has written into it. The record is then compared as a whole, so both the
 * callback kind and its order are checked.
 */
package com.welletro.smartmuster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.welletro.smartmuster.enums.WSEventType;
import com.welletro.smartmuster.interfaces.IWebServiceListener;
import com.welletro.smartmuster.models.GenerateToken;
import com.welletro.smartmuster.webservices.WebServiceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

/**
 * How WebServiceManager turns replies into listener calls, against a server on the app's API port
 * that answers what each case sets.
 */
@RunWith(RobolectricTestRunner.class)
public class WebServiceManagerTest {
    private HttpServer server;
    private int code;
    private String body;
    /**
     * A latch already at zero lets replies out at once; the last test swaps in a latch of one to
     * hold a reply back.
     */
    private CountDownLatch hold = new CountDownLatch(0);
    private final StringBuilder heard = new StringBuilder();

    private final IWebServiceListener listener = new IWebServiceListener() {
        @Override
        public void onSuccessful(Object resultObject, WSEventType eventType) {
            // For GenerateToken results the token itself is recorded, so a successful token call
            // reads "successful t1;".
            heard.append("successful ").append(resultObject instanceof GenerateToken
                    ? ((GenerateToken) resultObject).getToken() : resultObject).append(';');
        }

        @Override
        public void onWarning(Object resultObject, String message, WSEventType eventType) {
            heard.append("warning ").append(message).append(';');
        }

        @Override
        public void onError(String message, WSEventType eventType) {
            heard.append("error ").append(message).append(';');
        }

        @Override
        public void onAuthFailed(String message, WSEventType eventType) {
            heard.append("authFailed ").append(message).append(';');
        }

        @Override
        public void onStarted(WSEventType eventType) {
        }

        @Override
        public void onFailure(String message, WSEventType eventType) {
            heard.append("failure ").append(message).append(';');
        }
    };

    /**
     * The handler waits on the latch, then sends the current code and body, so a case changes the
     * reply just by setting the fields before its request.
     */
    private void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", AppTest.port()), 0);
        server.createContext("/", exchange -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        // The unreachable-server test never calls serve, so there may be no server to stop.
        if (server != null) {
            server.stop(0);
        }
    }

    private String token(int code, String body) {
        return reply(code, body, false);
    }

    /**
     * Clears the record before the call so the returned string holds only this request's
     * callbacks.
     */
    private String reply(int code, String body, boolean otp) {
        this.code = code;
        this.body = body;
        heard.setLength(0);
        if (otp) {
            WebServiceManager.getInstance().otp(listener, "9876543211", RuntimeEnvironment.getApplication());
        } else {
            WebServiceManager.getInstance().generateToken(listener, new GenerateToken(),
                    RuntimeEnvironment.getApplication());
        }
        AppTest.await(() -> heard.length() > 0);
        return heard.toString();
    }

    /**
     * Builds a reply envelope with the given ErrorCode and ErrorMessage, whose Data holds a single
     * token "t1".
     */
    private static String envelope(String code, String message) {
        return "{\"ErrorCode\":\"" + code + "\",\"ErrorString\":\"s\",\"ErrorMessage\":\"" + message
                + "\",\"Data\":[{\"Token\":\"t1\"}]}";
    }

    @Test
    public void replies() throws Exception {
        serve();
        // The mapping that follows: HTTP 200 with ErrorCode "1" is a success. ErrorCode "-1" or
        // "401" under HTTP 200 is a warning carrying the message. HTTP 201 is a warning and 202 an
        // error, whatever the ErrorCode. HTTP 400 and 404 are failures with a fixed text.
        assertEquals("successful t1;", token(200, envelope("1", "ok")));
        assertEquals("warning bad;", token(200, envelope("-1", "bad")));
        assertEquals("warning expired;", token(200, envelope("401", "expired")));
        assertEquals("warning later;", token(201, envelope("1", "later")));
        assertEquals("error refused;", token(202, envelope("1", "refused")));
        assertEquals("failure Error communicating with cloud;", token(400, "{}"));
        assertEquals("failure Error communicating with cloud;", token(404, "{}"));
        heard.setLength(0);
        // HTTP 401 and 403 first report a re-login failure, then onAuthFailed with an empty
        // message. Both are expected before the wait ends.
        assertEquals("failure Login failed, please re-login;authFailed ;", token(401, "{}"));
        assertEquals("failure Login failed, please re-login;authFailed ;", token(403, "{}"));
    }

    @Test
    public void otpReplies() throws Exception {
        serve();
        String success = "{\"ErrorCode\":\"1\",\"ErrorString\":\"success\",\"ErrorMessage\":\"hash\"}";
        // For OTP, only ErrorCode "1" together with ErrorString "success" is a success, and the
        // ErrorMessage is the result. Changing either field gives a warning instead.
        assertEquals("successful hash;", reply(200, success, true));
        assertEquals("warning hash;", reply(200, success.replace("\"success\"", "\"sent\""), true));
        assertEquals("warning hash;", reply(200, success.replace("\"1\"", "\"0\""), true));
        // An HTTP 500 is an error carrying the status text of the reply.
        assertEquals("error Internal Server Error;", reply(500, "{}", true));
    }

    @Test
    public void unreachableServerIsAFailure() {
        // No server is started, so the request cannot connect. That failure text differs from the
        // one for 400 and 404.
        assertEquals("failure Error communicating cloud;", token(200, ""));
    }

    @Test
    public void aReplyAfterAnOfflineRequestClearedTheListenerIsDropped() throws Exception {
        // Holds the first reply in the server until the latch is released.
        hold = new CountDownLatch(1);
        serve();
        code = 200;
        body = envelope("1", "ok");
        WebServiceManager.getInstance().generateToken(listener, new GenerateToken(),
                RuntimeEnvironment.getApplication());
        // Idles once so the held request is sent before the network is removed.
        shadowOf(Looper.getMainLooper()).idle();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With no active network, the next request fails at once without reaching the server.
        assertEquals("failure No internet is available;", token(200, envelope("1", "ok")));

        hold.countDown();
        long released = System.currentTimeMillis();
        // Gives the held reply a second after its release to arrive, before the network is
        // restored and a normal call must again yield exactly one success.
        AppTest.await(() -> System.currentTimeMillis() > released + 1000);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        assertEquals("successful t1;", token(200, envelope("1", "ok")));
    }
}
