package util;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class ActivityUtils {

    /** Keeps the activity (and the fragment waiting for a result) from being recreated on rotation. */
    public static void lock(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    /** Undoes {@link #lock(Activity)} once the awaited result arrived. */
    public static void reset(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
