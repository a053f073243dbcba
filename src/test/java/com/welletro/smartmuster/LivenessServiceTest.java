/*
 * Checks the liveness calls built by ServiceGenerator against a StandInServer that demands
 * credentials. The server runs on the port named in ApiUrl.BASE_URL. The test methods run in name
 * order: the unauthenticated call comes first, before any credentials are put into the shared
 * static client. Each test then sends the same kind of JPEG part, drawn by AppTest.
 */
package com.welletro.smartmuster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;

import com.welletro.smartmuster.network.ApiUrl;
import com.welletro.smartmuster.network.GetDataService;
import com.welletro.smartmuster.network.LivenessResponse;
import com.welletro.smartmuster.network.LivenessResponseModel;
import com.welletro.smartmuster.network.ServiceGenerator;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import standin.StandInServer;

/**
 * ServiceGenerator keeps its client in static fields, so the call without credentials runs first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LivenessServiceTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // Every test starts the server on a fresh temp folder and with the credential pair that
        // the authenticated calls below use.
        server = new StandInServer(Files.createTempDirectory("stand-in"), "officer:s3cret")
                .start(Uri.parse(ApiUrl.BASE_URL).getPort());
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Compresses the bitmap to JPEG at quality 90 and wraps the bytes as a multipart form part
     * named "file", with content type image/jpeg.
     */
    private static MultipartBody.Part image(Bitmap photo) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return MultipartBody.Part.createFormData("file", "face.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), jpeg.toByteArray()));
    }

    @Test
    public void credentialsAddTheInterceptorOnce() throws Exception {
        // A service built with no credentials gets HTTP 401 from the server.
        assertEquals(401, ServiceGenerator.createService(GetDataService.class)
                .checkLiveness("check", image(AppTest.face())).execute().code());

        // The same credentials are given twice. AuthenticationInterceptor counts interceptors
        // equal when their tokens match, so the second call must not add another one.
        ServiceGenerator.createService(GetDataService.class, "officer", "s3cret");
        ServiceGenerator.createService(GetDataService.class, "officer", "s3cret");
        // The builder is private and static, so reflection reads it to count the interceptors that
        // the two calls above left on it.
        Field client = ServiceGenerator.class.getDeclaredField("httpClient");
        client.setAccessible(true);
        assertEquals(1, ((OkHttpClient.Builder) client.get(null)).interceptors().size());
    }

    @Test
    public void livenessIsScored() throws Exception {
        GetDataService service = ServiceGenerator.createService(GetDataService.class, "officer",
                "s3cret");

        // The in-house check returns its score as a string, hence the parse. A face drawn with
        // eyes and mouth must score 0.5 or more.
        LivenessResponse inHouse = service.checkLivenessInHouse("inhouse", image(AppTest.face()))
                .execute().body();
        assertTrue(Float.parseFloat(inHouse.score) >= 0.5);
        // The faint face has no features, so it must come back not live and with a float score
        // under 0.5.
        LivenessResponseModel model = service.checkLiveness("check", image(AppTest.faintFace()))
                .execute().body();
        assertFalse(model.live);
        assertTrue(model.score < 0.5);
    }
}
