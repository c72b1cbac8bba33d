/*
 * Creates a uniquely named temporary file in the current application's cache directory, named with
 * the caller's prefix and suffix.
 */
package util;

import android.app.ActivityThread;

import java.io.File;
import java.io.IOException;

/** Temp files in the app's cache folder. */
public class TempFiles {

    public static File createTempFile(String prefix, String suffix) throws IOException {
        return File.createTempFile(prefix, suffix, ActivityThread.currentApplication().getCacheDir());
    }
}
