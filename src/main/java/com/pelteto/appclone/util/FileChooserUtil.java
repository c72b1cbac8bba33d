/*
 * Starts the system's open or create document picker, wrapped in a chooser titled from a string
 * resource, and turns the returned Intent into a stream. Starting locks the activity's orientation
 * so the fragment survives until its onActivityResult, where ActivityUtils.reset undoes the lock.
 * getOpenFileResult or getSaveFileResult then takes the result Intent.
 */
package com.pelteto.appclone.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.MimeTypeMap;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import util.ActivityUtils;

/** Opens and saves files through the system document UI; the result comes to the fragment's onActivityResult. */
public class FileChooserUtil {

    public static void startOpenFileChooser(Fragment fragment, int requestCode, int titleResId, String[] extensions) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
        String[] mimeTypes = new String[extensions.length];
        for (int i = 0; i < extensions.length; i++) {
            // An extension unknown to MimeTypeMap maps to application/octet-stream, which widens
            // the filter to binary files in general.
            mimeTypes[i] = getMimeType(extensions[i]);
        }
        start(fragment, intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes), requestCode, titleResId);
    }

    public static void startSaveFileChooser(Fragment fragment, int requestCode, int titleResId, String fileName, String extension, String[] extensions) {
        // fileName is only the suggested name; the user can change it in the picker.
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(getMimeType(extension)).putExtra(Intent.EXTRA_TITLE, fileName);
        start(fragment, intent, requestCode, titleResId);
    }

    private static void start(Fragment fragment, Intent intent, int requestCode, int titleResId) {
        ActivityUtils.lock(fragment.getActivity());
        fragment.startActivityForResult(Intent.createChooser(intent, fragment.getString(titleResId)), requestCode);
    }

    private static String getMimeType(String extension) {
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // getMimeTypeFromExtension expects the extension without a leading dot and returns null
        // when it doesn't know it.
        return mimeType != null ? mimeType : "application/octet-stream";
    }

    public static InputStream openStream(Context context, Intent data) throws IOException {
        // Unlike the two result helpers, openStream does not check for a missing Intent or Uri, so
        // data must hold one.
        return context.getContentResolver().openInputStream(data.getData());
    }

    /** The stream to the picked file, or null when nothing was picked. */
    public static InputStream getOpenFileResult(Context context, Intent data) throws IOException {
        return data == null || data.getData() == null ? null : openStream(context, data);
    }

    /** The stream to the created file, or null when nothing was picked. */
    public static OutputStream getSaveFileResult(Context context, Intent data) throws IOException {
        // The caller owns the returned stream and must close it.
        return data == null || data.getData() == null ? null : context.getContentResolver().openOutputStream(data.getData());
    }
}
