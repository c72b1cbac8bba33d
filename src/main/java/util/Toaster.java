/*
 * Shows long toasts by posting them to the main looper, so any thread may call it. Error toasts
 * append the throwable's message after a colon.
 */
package util;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows toasts from any thread, with the application context. */
public class Toaster {

    public static void show(int resId) {
        showText(context().getString(resId));
    }

    public static void showError(int resId, Throwable e) {
        String message = e == null ? null : e.getMessage();
        // Example: text "Saving failed" and message "disk full" give "Saving failed: disk full". A
        // null throwable or a null message leaves only the resource text.
        showText(context().getString(resId) + (message == null ? "" : ": " + message));
    }

    public static void showText(String text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context(), text, Toast.LENGTH_LONG).show());
    }

    private static Context context() {
        return ActivityThread.currentApplication();
    }
}
