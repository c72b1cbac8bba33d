/*
 * Helpers for picking an app and taking its icon. createAppChooser fills an IconPackDialogConfig
 * with the apps' labels, a click listener that maps the clicked index back to a package name for
 * an AppPickListener, and a show listener such as AppListCallback; the caller builds the dialog
 * from it. getAppIcon and toBitmap render any drawable, bitmap or not, into a fresh ARGB bitmap.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.pelteto.appclone.util.AppPickListener;

import java.io.File;
import java.util.List;

public class IconPackUtils {

    /** The APK of an installed package. */
    public static File getPackageFile(Context context, String packageName) throws PackageManager.NameNotFoundException {
        // getApplicationInfo throws NameNotFoundException for a package that is not installed.
        return new File(context.getPackageManager().getApplicationInfo(packageName, 0).sourceDir);
    }

    /** What a dialog listing the apps needs; a click hands the app's package name to pickListener. */
    public static IconPackDialogConfig createAppChooser(Activity activity, final List<ApplicationInfo> apps, final AppPickListener pickListener, DialogInterface.OnShowListener showListener) {
        IconPackDialogConfig config = new IconPackDialogConfig();
        config.items = new CharSequence[apps.size()];
        for (int i = 0; i < apps.size(); i++) {
            // Labels are loaded up front in list order, so the same index addresses both items and
            // apps.
            config.items[i] = apps.get(i).loadLabel(activity.getPackageManager());
        }
        // The listener keeps a reference to apps, so the list must not change while the dialog
        // shows.
        config.clickListener = (dialog, which) -> pickListener.onAppPicked(apps.get(which).packageName);
        config.showListener = showListener;
        return config;
    }

    /**
     * A plain holder with public fields; nothing checks that they are set.
     */
    public static class IconPackDialogConfig {
        public CharSequence[] items;
        public DialogInterface.OnClickListener clickListener;
        public DialogInterface.OnShowListener showListener;
    }

    /** A copy of the app's launcher icon as a bitmap, which the caller may recycle. */
    public static Drawable getAppIcon(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return new BitmapDrawable(Resources.getSystem(), toBitmap(packageManager.getApplicationIcon(packageName)));
    }

    /** Draws the drawable at its own size into a new bitmap. */
    public static Bitmap toBitmap(Drawable drawable) {
        // Drawables with no intrinsic size, such as colour drawables, report -1. max(1, ...) keeps
        // the bitmap at least 1x1, since createBitmap rejects sizes below 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        // setBounds changes the drawable's own bounds, and it keeps them after the call.
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
