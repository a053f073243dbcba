/*
 * Stand-in for the face SDK's asset copier: copies an asset folder, with its sub-folders, to a
 * folder on disk.
 */
package com.ralvanor.camerakit;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class AssetCopier {

    public static void copyFolder(AssetManager assets, String assetFolder, String targetPath) {
        try {
            for (String name : assets.list(assetFolder)) {
                String asset = assetFolder + "/" + name;
                File target = new File(targetPath, name);
                String[] children = assets.list(asset);
                if (children != null && children.length > 0) {
                    copyFolder(assets, asset, target.getPath());
                } else {
                    target.getParentFile().mkdirs();
                    try (InputStream in = assets.open(asset)) {
                        Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
