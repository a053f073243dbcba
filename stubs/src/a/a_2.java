/*
 * Stand-in for the face SDK's liveness checker, which AirsnapFace.Factory.create fills: a is the
 * interpreter, b the input image, c the [1] FLOAT32 output, d the resize and normalise steps and
 * e whether all of them are ready; f is the shared instance.
 */
package a;

import com.ralvanor.camerakit.FaceBox;

import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.support.image.ImageProcessor;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public class a_2 {
    public static a_2 f;

    public Interpreter a;
    public TensorImage b;
    public TensorBuffer c;
    public ImageProcessor d;
    public boolean e;

    /**
     * Scores the cropped face and writes the score into face.mLiveness.
     */
    public void a(FaceBox face) {
        b.load(face.mCroppedFace);
        TensorImage input = d.process(b);
        a.run(input.getBuffer(), c.getBuffer());
        face.mLiveness = c.getFloatValue(0);
    }
}
