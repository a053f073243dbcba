package com.ralvanor.camerakit;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.support.common.ops.NormalizeOp;
import org.tensorflow.lite.support.image.ImageProcessor;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.image.ops.ResizeOp;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public interface AirsnapFace {

    /**
     * Provides the liveness model bytes
     *
     * @param am
     * @return
     */
    byte[] process(AssetManager am);

    /**
     * Loads the models
     *
     * @return 0 on success, error code if failed
     */
    int loadModel(String config, String privateKey, boolean enableTester, boolean enableNetto, boolean enableLiveness);

    /**
     * Perform Face Detection
     *
     * @param img          Bitmap image
     * @return              list of detected faces
     */
    ArrayList<FaceBox> detectFace(Bitmap img);

    /**
     * Evaluate the face in the given image
     *
     * @param img         Bitmap image
     * @param getCropFace true to obtain cropped face
     * @param getPortrait true to obtain portrait
     * @param minEyesDist distance between eyes in pixel
     * @return An array list of detected faces with parameters
     */
    ArrayList<FaceBox> evalFace(Bitmap img, boolean getCropFace, boolean getPortrait, float minEyesDist);

    /**
     * Get the version of the SDK
     *
     * @return Version of the loaded SDK
     */
    String getVersion();

    /**
     * Holds one shared SDK instance in static fields. create must run before loadModel.
     * detectFace, evalFace, getVersion and closeSDK lock on mutex, so their calls never overlap.
     */
    class Factory {

        public static AirsnapFace instance;
        private static boolean isLivenessEnabled = false, isSDKInitialized = false;
        private static LivenessCheck livenessCheck;

        public static final Object mutex = new Object();

        /**
         * Only the first call builds the instance. Later calls return it unchanged and ignore
         * context and directoryPath until closeSDK clears it.
         */
        public static synchronized AirsnapFace create(Context context, String directoryPath) {
            if (instance == null) {
                instance = new PhoenixJNIWrapper(context);
                AssetCopier.copyFolder(context.getAssets(), "runtime_data", directoryPath + File.separatorChar + "runtime_data");

                // LivenessCheck.shared is only built when null. After closeSDK clears it, the next
                // create builds it again.
                if (LivenessCheck.shared == null) {
                    LivenessCheck check = new LivenessCheck();
                    LivenessCheck.shared = check;
                    try {
                        Interpreter.Options options = new Interpreter.Options();
                        options.setNumThreads(4);
                        try {
                            // the liveness model is handed to the interpreter as a direct buffer
                            byte[] model = instance.process(context.getAssets());
                            ByteBuffer buffer = ByteBuffer.allocateDirect(model.length);
                            buffer.order(ByteOrder.nativeOrder());
                            buffer.put(model);
                            check.interpreter = new Interpreter(buffer, options);
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw e;
                        }
                        check.inputImage = new TensorImage(DataType.UINT8);
                        // The output holds a single FLOAT32 value (shape [1]).
                        check.output = TensorBuffer.createFixedSize(new int[]{1}, DataType.FLOAT32);
                        // Frames are resized to 256x256. NormalizeOp(0, 255) computes (x - 0) /
                        // 255, so pixel 255 becomes 1.0 and 51 becomes 0.2.
                        check.imageProcessor = new ImageProcessor.Builder()
                                .add(new ResizeOp(256, 256, ResizeOp.ResizeMethod.BILINEAR))
                                .add(new NormalizeOp(0.0F, 255.0F)).build();
                        // loadModel reads this flag when liveness is requested. It stays false if
                        // anything earlier in this try block throws.
                        check.isReady = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                livenessCheck = LivenessCheck.shared;

            }
            return instance;
        }

        /**
         * Waits on mutex for a call in progress, then closes the liveness interpreter.
         * livenessCheck and isSDKInitialized keep their values.
         */
        public static void closeSDK() {
            synchronized (mutex) {
                instance = null;
                if (livenessCheck != null) {
                    if (LivenessCheck.shared != null) {
                        if (LivenessCheck.shared.interpreter != null) {
                            LivenessCheck.shared.interpreter.close();
                        }
                        LivenessCheck.shared = null;
                    }
                }
            }
        }

        public static int loadModel(String config, String privateKey, boolean enableTester, boolean enableNetto, boolean enableLiveness) {
            // The flag is stored before the null check, so it changes even when 1 is returned.
            isLivenessEnabled = enableLiveness;
            if (instance == null) return 1; // need to call create

            int eCode = instance.loadModel(config, privateKey, enableTester, enableNetto, enableLiveness);
            if (eCode == 0) {
                isSDKInitialized = true;
            }
            // With liveness requested, a 0 from the native load still becomes 1 unless liveness
            // setup finished. isSDKInitialized is then cleared.
            if (isLivenessEnabled) {
                if (!livenessCheck.isReady) {
                    isSDKInitialized = false;
                    eCode = 1;
                }
            }
            return eCode;
        }

        public static ArrayList<FaceBox> detectFace(Bitmap img) {
            synchronized (mutex) {
                return instance.detectFace(img);
            }
        }

        /**
         * Only the first face in the list is passed to the liveness check. Any other faces are
         * returned exactly as evalFace produced them.
         */
        public static ArrayList<FaceBox> evalFace(Bitmap img, boolean getCropFace, boolean getPortrait, float eyesDist) {
            synchronized (mutex) {
                ArrayList<FaceBox> faces = instance.evalFace(img, getCropFace, getPortrait, eyesDist);
                if (faces != null && faces.size() > 0) {
                    if (isLivenessEnabled) {
                        Log.d("TAG", "Liveness sccore1 : " + faces.get(0).mLiveness);
                        livenessCheck.score(faces.get(0));
                        Log.d("TAG", "Liveness sccore2 : " + faces.get(0).mLiveness);
                    }
                }
                return faces;
            }
        }

        public static String getVersion() {
            synchronized (mutex) {
                if (instance != null) return instance.getVersion();
                // This fixed string is returned when no instance exists.
                return "2.4.2";
            }
        }

        private Factory() {
        }

        /**
         * Only a successful loadModel sets this. closeSDK does not reset it.
         */
        public static boolean isSDKInitialized() {
            return isSDKInitialized;
        }
    }
}
