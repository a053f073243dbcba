/*
 * Robolectric tests of the face SDK calls that the face screen makes: what loadModel returns, how
 * create reuses its instance, the shared liveness check that closeSDK clears, and the lock that
 * closeSDK waits on. Each test starts from a closed SDK and uses the drawn photos from AppTest.
 */
package com.welletro.smartmuster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import com.ralvanor.camerakit.AirsnapFace;
import com.ralvanor.camerakit.FaceBox;
import com.ralvanor.camerakit.LivenessCheck;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FaceSdkTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final String directory = app.getFilesDir().getPath();
    private final String config = directory + "/runtime_data";

    @Before
    public void closeSdk() {
        // Closing first means no instance or liveness check carries over from an earlier test.
        AirsnapFace.Factory.closeSDK();
    }

    @Test
    public void evaluatesFacesAsTheFaceScreenDoes() {
        AirsnapFace.Factory.create(app, directory);
        // Same arguments as the face screen uses; 0 means a successful load.
        assertEquals(0, AirsnapFace.Factory.loadModel(config, "", false, false, true));

        List<FaceBox> faces = AirsnapFace.Factory.evalFace(AppTest.face(), true, false, 10);
        assertEquals(1, faces.size());
        assertNotNull(faces.get(0).mCroppedFace);
        assertTrue(faces.get(0).mLiveness >= 0.5);
        // The faint head with no features stays below the 0.5 threshold, and the blank image
        // yields no face at all.
        assertTrue(AirsnapFace.Factory.evalFace(AppTest.faintFace(), true, false, 10).get(0).mLiveness < 0.5);
        assertTrue(AirsnapFace.Factory.evalFace(AppTest.blank(), true, false, 10).isEmpty());
    }

    @Test
    public void factoryRules() {
        assertEquals("2.4.2", AirsnapFace.Factory.getVersion());
        // Before create has run, loadModel returns 1.
        assertEquals(1, AirsnapFace.Factory.loadModel(config, "", false, false, false));

        AirsnapFace first = AirsnapFace.Factory.create(app, directory);
        assertTrue(new File(config, "engine.cfg").isFile());
        assertTrue(new File(config, "models/liveness.model").isFile());
        LivenessCheck check = LivenessCheck.shared;
        assertTrue(check.isReady);
        // Once an instance exists, create returns it even for a different directory.
        assertSame(first, AirsnapFace.Factory.create(app, directory + "/elsewhere"));
        assertSame(check, LivenessCheck.shared);

        // Pointing loadModel at a folder with no config gives 2; the unpacked folder gives 0 and
        // marks the SDK initialised.
        assertEquals(2, AirsnapFace.Factory.loadModel(directory + "/elsewhere", "", false, false, false));
        assertEquals(0, AirsnapFace.Factory.loadModel(config, "", false, false, false));
        assertTrue(AirsnapFace.Factory.isSDKInitialized());
        assertEquals("2.4.2-standin", AirsnapFace.Factory.getVersion());
        // While the liveness check is not ready, a load that asks for liveness fails with 1 and
        // leaves the SDK uninitialised.
        check.isReady = false;
        assertEquals(1, AirsnapFace.Factory.loadModel(config, "", false, false, true));
        assertFalse(AirsnapFace.Factory.isSDKInitialized());
        check.isReady = true;

        // Loaded without liveness, faces are still detected but carry no cropped face and score 0,
        // and a minimum eye distance of 100 drops the face.
        assertEquals(0, AirsnapFace.Factory.loadModel(config, "", false, false, false));
        FaceBox face = AirsnapFace.Factory.detectFace(AppTest.face()).get(0);
        assertNull(face.mCroppedFace);
        assertTrue(face.mLeft > 0 && face.mRight < 160 && face.mEyeDist > 10);
        assertEquals(0, AirsnapFace.Factory.evalFace(AppTest.face(), true, false, 10).get(0).mLiveness, 0);
        assertTrue(AirsnapFace.Factory.detectFace(AppTest.blank()).isEmpty());
        assertTrue(AirsnapFace.Factory.evalFace(AppTest.face(), true, false, 100).isEmpty());

        // Closing clears the shared check, so the next create builds a new instance and a new
        // check.
        AirsnapFace.Factory.closeSDK();
        assertNull(LivenessCheck.shared);
        assertNotSame(first, AirsnapFace.Factory.create(app, directory));
        assertNotSame(check, LivenessCheck.shared);
    }

    @Test
    public void aLivenessModelThatDoesNotLoadFailsTheLoad() {
        // An empty asset manager leaves no liveness model to load, so a load that asks for
        // liveness returns 1.
        AirsnapFace.Factory.create(new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return new AssetManager();
            }
        }, directory);
        assertEquals(1, AirsnapFace.Factory.loadModel(config, "", false, false, true));
    }

    @Test
    public void closingWaitsForACallInProgress() throws Exception {
        AirsnapFace.Factory.create(app, directory);
        Thread closer = new Thread(AirsnapFace.Factory::closeSDK);
        // Holding the SDK mutex keeps closeSDK blocked: after 300 ms the instance still exists,
        // and it is cleared only once the lock is released.
        synchronized (AirsnapFace.Factory.mutex) {
            closer.start();
            closer.join(300);
            assertNotNull(AirsnapFace.Factory.instance);
        }
        closer.join();
        assertNull(AirsnapFace.Factory.instance);
    }
}
