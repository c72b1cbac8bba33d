/*
 * Defines reading, writing and deleting for a clone's fixed set of asset files, which the
 * AssetPaths constants name.
 */
package com.pelteto.appclone.assets;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The asset files of one clone. */
public interface AssetProvider {
    enum AssetPaths {
        CLONE_SETTINGS("cloneSettings.json"), NOTIFICATION_ICON("notificationIcon"), DEFAULT_FONT("defaultFont"),
        BUNDLE_APP_DATA("bundleAppData"), NOTIFICATION_SOUND("notificationSound"),
        HOSTS_BLOCKER("hostsBlocker");

        /** The entry of the file in the clone's APK. */
        public final String path;

        AssetPaths(String fileName) {
            // Every file sits under assets/, so CLONE_SETTINGS maps to assets/cloneSettings.json.
            path = "assets/" + fileName;
        }
    }

    InputStream getInputStream(AssetPaths asset) throws IOException;

    OutputStream getOutputStream(AssetPaths asset) throws IOException;

    void deleteAsset(AssetPaths asset);
}
