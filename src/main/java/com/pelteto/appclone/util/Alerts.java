/*
 * Shows a message dialog with one OK button. Every entry point ends in showText, which posts the
 * dialog build to the activity's UI thread through runOnUi, so callers may call from any thread.
 */
package com.pelteto.appclone.util;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

/** Message dialogs over an activity, built on its UI thread. */
public class Alerts {

    public static void show(Activity activity, int messageRes) {
        showText(activity, activity.getString(messageRes));
    }

    public static void showText(final Activity activity, final String message) {
        runOnUi(activity, () -> new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show());
    }

    public static void showError(Activity activity, int messageRes, Exception e) {
        String message = e == null ? null : e.getMessage();
        // A null exception, or one without a message, leaves only the resource text; otherwise ":
        // " and the message follow it.
        showText(activity, activity.getString(messageRes) + (message == null ? "" : ": " + message));
    }

    public static void runOnUi(Activity activity, Runnable runnable) {
        activity.runOnUiThread(runnable);
    }
}
