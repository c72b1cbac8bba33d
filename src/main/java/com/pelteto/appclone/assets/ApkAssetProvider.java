/*
 * Serves a clone's asset files. An edited copy in app-private storage is read first, and otherwise
 * the entry is read from the APK at apkPath. Writes always go to the edited copy, and deleting it
 * makes reads fall back to the APK.
 */
package com.pelteto.appclone.assets;

import android.app.ActivityThread;
import android.content.Context;

import org.apache.commons.io.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads a clone's assets from its APK. Edits are kept in app-private storage for that APK and read
 * in place of the APK's file; deleteAsset drops the edit.
 */
public class ApkAssetProvider implements AssetProvider {
    private final String apkPath;

    public ApkAssetProvider(String apkPath) {
        this.apkPath = apkPath;
    }

    private File getEditedFile(AssetPaths asset) {
        File dir = ActivityThread.currentApplication().getDir("assets", Context.MODE_PRIVATE);
        // One folder per APK path, named by the hex of its hashCode, with the asset path such as
        // assets/cloneSettings.json beneath it.
        return new File(dir, Integer.toHexString(apkPath.hashCode()) + "/" + asset.path);
    }

    @Override
    public InputStream getInputStream(AssetPaths asset) throws IOException {
        File edited = getEditedFile(asset);
        if (edited.exists()) {
            return new FileInputStream(edited);
        }
        try (ZipFile apk = new ZipFile(apkPath)) {
            ZipEntry entry = apk.getEntry(asset.path);
            if (entry == null) {
                throw new FileNotFoundException(apkPath + "!/" + asset.path);
            }
            // The entry is copied into memory so the stream stays valid after try-with-resources
            // closes the zip.
            return new ByteArrayInputStream(IOUtils.toByteArray(apk.getInputStream(entry)));
        }
    }

    @Override
    public OutputStream getOutputStream(AssetPaths asset) throws IOException {
        File edited = getEditedFile(asset);
        // The per-APK folder and its assets subfolder may not exist yet.
        edited.getParentFile().mkdirs();
        return new FileOutputStream(edited);
    }

    @Override
    public void deleteAsset(AssetPaths asset) {
        getEditedFile(asset).delete();
    }
}
