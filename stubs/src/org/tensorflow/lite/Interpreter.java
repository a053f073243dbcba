/*
 * Stand-in for the TFLite runtime's Interpreter, whose native libraries cannot load on this JVM.
 * It runs no model: its one output is the spread of the input values, four times their standard
 * deviation, capped at 1, so a flat picture scores low and different faces score differently.
 */
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class Interpreter {

    public static class Options {
        public Options setNumThreads(int numThreads) {
            return this;
        }
    }

    public Interpreter(ByteBuffer model, Options options) {
        if (model.capacity() == 0) {
            throw new IllegalArgumentException("The model is empty");
        }
    }

    /**
     * Holds no native resources, so there is nothing to release.
     */
    public void close() {
    }

    /**
     * Reads the input as FLOAT32 values and writes the score as the first FLOAT32 of the output.
     */
    public void run(Object input, Object output) {
        FloatBuffer values = ((ByteBuffer) input).duplicate().order(ByteOrder.nativeOrder())
                .rewind().asFloatBuffer();
        double sum = 0, squares = 0;
        int n = values.remaining();
        for (int i = 0; i < n; i++) {
            float v = values.get(i);
            sum += v;
            squares += v * v;
        }
        double mean = sum / n;
        double deviation = Math.sqrt(Math.max(0, squares / n - mean * mean));
        ((ByteBuffer) output).order(ByteOrder.nativeOrder())
                .putFloat(0, (float) Math.min(1, 4 * deviation));
    }
}
