package com.pelteto.appclone.update;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * STAND-IN for the APK-building engine, which is not part of this project and is not rebuilt: it
 * does not patch the package into a clone. It writes the original app's APK entries plus the
 * clone's settings asset into a new APK and hands that to the system installer.
 */
public class ApkBuilder {
    /** The clone's settings in its APK (AssetProvider.AssetPaths.CLONE_SETTINGS of [settings]). */
    public static final String SETTINGS_ASSET = "assets/cloneSettings.json";

    public static void build(File originalApk, byte[] settings, File apk) throws IOException {
        try (ZipFile original = new ZipFile(originalApk); ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
            for (Enumeration<? extends ZipEntry> entries = original.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                if (!entry.getName().equals(SETTINGS_ASSET)) {
                    out.putNextEntry(new ZipEntry(entry.getName()));
                    IOUtils.copy(original.getInputStream(entry), out);
                }
            }
            out.putNextEntry(new ZipEntry(SETTINGS_ASSET));
            out.write(settings);
        }
    }

    public static void install(Context context, File apk) {
        context.startActivity(new Intent(Intent.ACTION_INSTALL_PACKAGE)
                .setData(FileProvider.getUriForFile(context, context.getPackageName() + ".files", apk))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
