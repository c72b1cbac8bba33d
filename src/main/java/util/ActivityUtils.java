/*
 * lock and reset pin and free the activity's orientation around a pending result, and installApk
 * opens the system install screen for a local APK file.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.content.FileProvider;

import java.io.File;

public class ActivityUtils {

    /** Keeps the activity (and the fragment waiting for a result) from being recreated on rotation. */
    public static void lock(Activity activity) {
        // LOCKED keeps the current orientation; reset's UNSPECIFIED hands the choice back to the
        // system.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    /** Undoes {@link #lock(Activity)} once the awaited result arrived. */
    public static void reset(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /** Hands the APK file to the system installer through the app's FileProvider. */
    public static void installApk(Context context, File apk) {
        // The file is shared through the FileProvider whose authority is the package name plus
        // ".files", so it must lie under a path that provider exposes. The read grant lets the
        // installer open the content Uri.
        context.startActivity(new Intent(Intent.ACTION_INSTALL_PACKAGE)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".files", apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
