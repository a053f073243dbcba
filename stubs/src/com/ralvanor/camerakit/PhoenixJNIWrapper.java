/*
 * Stand-in for the face SDK vendor's native face engine, which cannot be had here. It checks no
 * key. Its face finder is the plainest one: the subject is the box around the pixels whose grey
 * differs clearly from the mean grey of the picture's border, and it counts as a face when it
 * covers enough of the picture; a blank picture has none. The eyes are put where a face in that
 * box would have them.
 */
package com.ralvanor.camerakit;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

public class PhoenixJNIWrapper implements AirsnapFace {
    static final String LIVENESS_MODEL = "runtime_data/models/liveness.model";
    private static final int SUBJECT_CONTRAST = 24;

    private String version = "not loaded";

    public PhoenixJNIWrapper(Context context) {
    }

    @Override
    public byte[] process(AssetManager am) {
        try (InputStream in = am.open(LIVENESS_MODEL)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return 0 when config holds the runtime data that create copied, 2 otherwise
     */
    @Override
    public int loadModel(String config, String privateKey, boolean enableTester,
            boolean enableNetto, boolean enableLiveness) {
        Properties engine = new Properties();
        try (InputStream in = new FileInputStream(new File(config, "engine.cfg"))) {
            engine.load(in);
        } catch (IOException e) {
            return 2;
        }
        if (!new File(config, "models/liveness.model").isFile()) {
            return 2;
        }
        version = engine.getProperty("version", version);
        return 0;
    }

    @Override
    public ArrayList<FaceBox> detectFace(Bitmap img) {
        return evalFace(img, false, false, 0);
    }

    @Override
    public ArrayList<FaceBox> evalFace(Bitmap img, boolean getCropFace, boolean getPortrait,
            float minEyesDist) {
        ArrayList<FaceBox> faces = new ArrayList<>();
        int w = img.getWidth(), h = img.getHeight();
        int[] pixels = new int[w * h];
        img.getPixels(pixels, 0, w, 0, 0, w, h);
        long border = 0;
        for (int x = 0; x < w; x++) {
            border += grey(pixels[x]) + grey(pixels[(h - 1) * w + x]);
        }
        for (int y = 0; y < h; y++) {
            border += grey(pixels[y * w]) + grey(pixels[y * w + w - 1]);
        }
        int background = (int) (border / (2L * (w + h)));
        int left = w, top = h, right = -1, bottom = -1, count = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (Math.abs(grey(pixels[y * w + x]) - background) > SUBJECT_CONTRAST) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                    count++;
                }
            }
        }
        int boxWidth = right - left + 1, boxHeight = bottom - top + 1;
        if (count < w * h / 50 || boxWidth < w / 8 || boxHeight < h / 8) {
            return faces;
        }
        float eyeDist = 0.4F * boxWidth;
        if (eyeDist < minEyesDist) {
            return faces;
        }
        float eyeY = top + 0.4F * boxHeight;
        Bitmap crop = getCropFace ? Bitmap.createBitmap(img, left, top, boxWidth, boxHeight) : null;
        Bitmap portrait = getPortrait ? img.copy(img.getConfig(), false) : null;
        faces.add(new FaceBox(left, top, right + 1, bottom + 1, 0F, 0, 0F, 0F, 0F, 0F, eyeDist,
                0F, 0F, 0F, 0F, left + 0.3F * boxWidth, eyeY, left + 0.7F * boxWidth, eyeY, 1F,
                0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, crop == null ? 0 : 1, crop,
                portrait == null ? 0 : 1, portrait));
        return faces;
    }

    private static int grey(int color) {
        return (((color >> 16) & 0xFF) + ((color >> 8) & 0xFF) + (color & 0xFF)) / 3;
    }

    @Override
    public String getVersion() {
        return version;
    }
}
