package com.welletro.smartmuster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.welletro.smartmuster.view.ActivityLogin;
import com.welletro.smartmuster.view.ActivitySplash;
import com.welletro.smartmuster.view.FaceMusterApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Runs the app from its launcher against the stand-in servers of stubs/, started on the port that
 * the app's api_server_url names, with a fresh state folder.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;
    protected Path state;

    @Before
    public void startServer() throws Exception {
        state = Files.createTempDirectory("stand-in");
        server = new StandInServer(state, null).start(port());
        FaceMusterApplication.getInstance().getSession().invalidate();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static int port() {
        return Uri.parse(RuntimeEnvironment.getApplication()
                .getString(R.string.api_server_url)).getPort();
    }

    /**
     * Runs the main looper until the condition holds, while the calls run on other threads.
     */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The next screen of the app that was started, passing over the camera's.
     */
    static Intent awaitNextActivity(Activity activity) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0];
    }

    /**
     * Starts the app from its launcher with no session; the splash opens the login.
     */
    static ActivityLogin launchLogin() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityLogin.class, next).setup().get();
    }

    /**
     * Asks for an OTP for the mobile and waits for the OTP layout.
     */
    static void requestOtp(ActivityLogin login, String mobile) {
        ((TextView) login.findViewById(R.id.et_mobile)).setText(mobile);
        login.findViewById(R.id.btnLoginUser).performClick();
        await(() -> login.findViewById(R.id.layout_otp).getVisibility() == View.VISIBLE);
    }

    /**
     * The code of the last SMS in the stand-in's outbox.
     */
    String smsCode() throws Exception {
        List<String> sms = Files.readAllLines(state.resolve("sms-outbox.txt"));
        String last = sms.get(sms.size() - 1);
        return last.substring(last.lastIndexOf(' ') + 1);
    }

    /**
     * Logs in from the launcher with the code from the outbox; returns the screen it opens.
     */
    Intent login(String mobile) throws Exception {
        ActivityLogin login = launchLogin();
        requestOtp(login, mobile);
        ((TextView) login.findViewById(R.id.et_otp)).setText(smsCode());
        login.findViewById(R.id.btnVerifyOtp).performClick();
        return awaitNextActivity(login);
    }

    /**
     * A 160x120 photo: a head of the given colour on the background, with dark eyes and mouth or,
     * when faint, with none.
     */
    static Bitmap photo(int background, int head, boolean features) {
        Bitmap bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(background);
        Paint paint = new Paint();
        paint.setColor(head);
        canvas.drawOval(45, 15, 115, 105, paint);
        if (features) {
            paint.setColor(Color.BLACK);
            canvas.drawCircle(67, 50, 6, paint);
            canvas.drawCircle(93, 50, 6, paint);
            canvas.drawRect(65, 80, 95, 86, paint);
        }
        return bitmap;
    }

    static Bitmap face() {
        return photo(Color.WHITE, 0xFF8D5524, true);
    }

    static Bitmap otherFace() {
        return photo(0xFF404040, 0xFFF0D0B0, true);
    }

    static Bitmap faintFace() {
        return photo(Color.WHITE, 0xFFD8D8D8, false);
    }

    static Bitmap blank() {
        return photo(Color.WHITE, Color.WHITE, false);
    }
}
