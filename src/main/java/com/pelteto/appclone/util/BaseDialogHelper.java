/*
 * Base for reporters of a batch operation. Every hook does nothing by default except onItemFailed,
 * which logs the exception tagged with the item's name, and subclasses override the hooks they
 * display. cancelled is volatile because the user's thread sets it while the operation's thread
 * reads it.
 */
package com.pelteto.appclone.util;

import android.content.Context;
import android.util.Log;

/** Follows a multi-item operation: the operation calls these hooks as it goes, from its own thread. */
public abstract class BaseDialogHelper {
    private static final String TAG = BaseDialogHelper.class.getSimpleName();

    protected final Context context;
    /** Set when the user cancels; the operation stops before its next item. */
    protected volatile boolean cancelled;

    public BaseDialogHelper(Context context) {
        this.context = context;
    }

    /** index counts from 1. */
    protected void onStart(int index, int size) {
    }

    protected void onItemStart(String name, String location, int index, int size) {
    }

    protected void onItemFailed(String name, String label, Exception e) {
        Log.w(TAG, name, e);
    }

    protected void onItemFinished(String name, String label, int index, int size) {
    }

    protected void onFinish() {
    }
}
