/*
 * Each report logs the throwable and then shows a toast through Toaster. The string overloads add
 * ": " and the exception message when there is one, e.g. "Save failed: disk full".
 */
package util;

import android.util.Log;

/** Tells the user about a failure and logs it. */
public class ErrorReporter {

    private static final String TAG = "ErrorReporter";

    public static void report(int resId, Throwable e) {
        Log.w(TAG, e);
        Toaster.showError(resId, e);
    }

    public static void report(String message, Throwable e) {
        Log.w(TAG, message, e);
        Toaster.showText(e == null || e.getMessage() == null ? message : message + ": " + e.getMessage());
    }

    public static void report(String message) {
        // With a null throwable, the message is logged without a stack trace and shown as it is.
        report(message, null);
    }
}
