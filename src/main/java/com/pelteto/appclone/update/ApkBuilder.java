/*
 * Writes a new APK zip from three sources, in order. First come the original APK's entries,
 * skipping any whose name is an asset path; then the clone's settings asset; then every other
 * asset the provider can open. Skipping the asset names from the original means each asset name is
 * written once, and ZipOutputStream rejects a duplicate entry name. The settings stream is opened
 * before the output file, so a clone without settings fails before the output file is created.
 */
package com.pelteto.appclone.update;

import com.pelteto.appclone.assets.AssetProvider;
import com.pelteto.appclone.assets.AssetProvider.AssetPaths;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * STAND-IN for the APK-building engine, which is not part of this project and is not rebuilt: it
 * does not patch the package into a clone. It writes the original app's APK entries plus the
 * clone's assets (its settings, which it must have, and the files its options keep) into a new APK
 * for AppUpdateTask to hand to the system installer.
 */
public class ApkBuilder {
    public static void build(File originalApk, AssetProvider assets, File apk) throws IOException {
        try (InputStream settings = assets.getInputStream(AssetPaths.CLONE_SETTINGS);
             ZipFile original = new ZipFile(originalApk); ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
            for (Enumeration<? extends ZipEntry> entries = original.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                if (!isAsset(entry.getName())) {
                    // Only the name is copied into the new entry, so every entry is written with
                    // the output stream's default compression.
                    out.putNextEntry(new ZipEntry(entry.getName()));
                    IOUtils.copy(original.getInputStream(entry), out);
                }
            }
            out.putNextEntry(new ZipEntry(AssetPaths.CLONE_SETTINGS.path));
            IOUtils.copy(settings, out);
            for (AssetPaths asset : AssetPaths.values()) {
                if (asset != AssetPaths.CLONE_SETTINGS) {
                    // The asset is opened before putNextEntry, so an asset the clone lacks adds no
                    // empty entry.
                    try (InputStream in = assets.getInputStream(asset)) {
                        out.putNextEntry(new ZipEntry(asset.path));
                        IOUtils.copy(in, out);
                    } catch (FileNotFoundException e) {
                        // the clone has no such file
                    }
                }
            }
        }
    }

    /**
     * Only an exact match with a known asset path counts.
     */
    private static boolean isAsset(String name) {
        for (AssetPaths asset : AssetPaths.values()) {
            if (asset.path.equals(name)) {
                return true;
            }
        }
        return false;
    }
}
