/*
 * Each call to start runs on a new bare thread. The subclass hears onProgress during the copy,
 * then onProcessing, onProcessingUpdate and onSuccess, or a single onError in their place.
 */
package com.pelteto.appclone.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import util.ActivityUtils;

/**
 * Imports an app package from a Uri on a worker thread: copies it to a file, reads the package and
 * hands it to the system installer. The callbacks run on the worker thread; an exception thrown by
 * one (such as onProgress after a cancel) stops the import.
 */
public class BaseProgressTask {
    private static final String TAG = "BaseProgressTask";

    protected final Context context;
    protected volatile boolean cancelled;

    public BaseProgressTask(Context context) {
        this.context = context;
    }

    public void start(Uri uri) {
        new Thread(() -> importPackage(uri)).start();
    }

    private void importPackage(Uri uri) {
        // The copy always goes to the fixed name import.apk in the cache folder; FileOutputStream
        // replaces any earlier copy.
        File apk = new File(context.getCacheDir(), "import.apk");
        try {
            InputStream in;
            try {
                in = context.getContentResolver().openInputStream(uri);
                // openInputStream may return null; turning that into an exception gives both kinds
                // of open failure SHORT_REASON.
                if (in == null) {
                    throw new FileNotFoundException(uri.toString());
                }
            } catch (Exception e) {
                // Open failures return here, before the outer catch, so they report SHORT_REASON
                // whether or not the task was cancelled.
                Log.w(TAG, e);
                onError(ErrorCode.SHORT_REASON, e.getMessage());
                return;
            }
            // Both streams close before the package is read, so the file is complete on disk.
            try (InputStream input = in; OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[65536];
                int bytes = 0;
                for (int n; (n = input.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    // bytes is the running total: two full reads report 65536, then 131072. A read
                    // may return fewer bytes than the buffer holds.
                    onProgress(bytes += n);
                }
            }
            onProcessing();
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0);
            // getPackageArchiveInfo returns null when the file is no valid package; the copy is
            // then deleted and LONG_REASON is reported with no message.
            if (info == null) {
                apk.delete();
                onError(ErrorCode.LONG_REASON, null);
                return;
            }
            onProcessingUpdate();
            // The copy is kept after the handoff because the installer reads it afterwards through
            // the content Uri.
            ActivityUtils.installApk(context, apk);
            onSuccess(info.packageName);
        } catch (Exception e) {
            Log.w(TAG, e);
            apk.delete();
            // After a cancel the failure is only logged, though the partial copy is still deleted.
            if (!cancelled) {
                onError(ErrorCode.OTHER, e.getMessage());
            }
        }
    }

    /** The number of bytes copied so far. */
    protected void onProgress(int bytes) {}

    /** The content is copied; the package is being read. */
    protected void onProcessing() {}

    /** The package was read; it is being handed to the installer. */
    protected void onProcessingUpdate() {}

    protected void onSuccess(String newPackageName) {}

    /** resultCode is one of {@link ErrorCode}'s. */
    protected void onError(int resultCode, String message) {}
}
