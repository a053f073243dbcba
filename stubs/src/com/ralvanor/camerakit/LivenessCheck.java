/*
 * Stand-in for the face SDK's liveness checker, which AirsnapFace.Factory.create fills: the
 * interpreter, the input image, the [1] FLOAT32 output, the resize and normalise steps and whether
 * all of them are ready; shared is the shared instance.
 */
package com.ralvanor.camerakit;

import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.support.image.ImageProcessor;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public class LivenessCheck {
    public static LivenessCheck shared;

    public Interpreter interpreter;
    public TensorImage inputImage;
    public TensorBuffer output;
    public ImageProcessor imageProcessor;
    public boolean isReady;

    /**
     * Scores the cropped face and writes the score into face.mLiveness.
     */
    public void score(FaceBox face) {
        inputImage.load(face.mCroppedFace);
        TensorImage input = imageProcessor.process(inputImage);
        interpreter.run(input.getBuffer(), output.getBuffer());
        face.mLiveness = output.getFloatValue(0);
    }
}
