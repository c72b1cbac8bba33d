/*
 * Ties the orientation lock to the object: the constructor locks at once and release undoes it, so
 * each instance needs exactly one release.
 */
package util;

import android.app.Activity;

/** Keeps the activity from being recreated on rotation while a task shows its dialog, until released. */
public class ActivityHelper {
    private final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
        ActivityUtils.lock(activity);
    }

    public void release() {
        ActivityUtils.reset(activity);
    }
}
