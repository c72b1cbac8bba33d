/*
 * Lists installed icon packs by asking the package manager for activities that answer the
 * icon-pack intent action. Each pack's package name maps to its app label.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.LinkedHashMap;

/** The installed icon packs: apps with an activity for the usual icon-pack action. */
public class IconPackRegistry {
    private static final String ACTION_ICON_PACK = "org.adw.launcher.THEMES";

    /** Package name to label. */
    public static LinkedHashMap<String, String> getIconPacks(Context context) {
        PackageManager packageManager = context.getPackageManager();
        LinkedHashMap<String, String> iconPacks = new LinkedHashMap<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(new Intent(ACTION_ICON_PACK), 0)) {
            // A package with several matching activities appears once under its package name; the
            // map keeps the query's order.
            iconPacks.put(info.activityInfo.packageName, info.activityInfo.applicationInfo.loadLabel(packageManager).toString());
        }
        return iconPacks;
    }
}
