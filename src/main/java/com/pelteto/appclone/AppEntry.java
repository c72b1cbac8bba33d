/*
 * Models one row of the app list: an installed app's info, version code and display label, with
 * subclasses marking header, updatable, starred and recent rows. Rows sort by label, ignoring
 * case. The base class gives no menu, no button and a no-op click, and subclasses override these
 * as UpdatableAppEntry does for its button. The copying subclasses wrap an existing entry and keep
 * its fields and label.
 */
package com.pelteto.appclone;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.PopupMenu;

/** A row of an app list: an installed app, or a section header (HeaderEntry). */
public class AppEntry implements Comparable<AppEntry>, View.OnClickListener {
    public final ApplicationInfo applicationInfo;
    public final String packageName;
    public final int versionCode;
    public final CharSequence label;

    /** label null: the app's label from the package manager. */
    public AppEntry(ApplicationInfo applicationInfo, int versionCode, CharSequence label) {
        this.applicationInfo = applicationInfo;
        // Header rows have no ApplicationInfo, so their packageName is null.
        this.packageName = applicationInfo == null ? null : applicationInfo.packageName;
        this.versionCode = versionCode;
        // A null label needs applicationInfo for the package-manager lookup; HeaderEntry passes
        // its name here instead of an app.
        this.label = label != null ? label : applicationInfo.loadLabel(ActivityThread.currentApplication().getPackageManager());
    }

    protected AppEntry(AppEntry entry) {
        // Reuses the label already loaded, so wrapping an entry does no second package-manager
        // lookup.
        this(entry.applicationInfo, entry.versionCode, entry.label);
    }

    /** The app's current ApplicationInfo, with meta-data; throws if it is no longer installed. */
    public ApplicationInfo getApplicationInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
    }

    /** True when the original app (named by the clone's meta-data) has a higher version code than the clone. */
    public boolean isUpdateAvailable(Context context) {
        try {
            String originalPackageName = applicationInfo.metaData.getString("com.pelteto.appclone.originalPackageName");
            // Example: an original at version 120 and a clone recorded as 110 give true. Null
            // metaData, a missing key or an uninstalled original throws and ends in the catch as
            // false.
            return context.getPackageManager().getPackageInfo(originalPackageName, 0).versionCode > versionCode;
        } catch (Exception e) {
            return false;
        }
    }

    /** The row's action menu, or null for rows without one. */
    public PopupMenu createPopupMenu(View view, MainActivity mainActivity) {
        return null;
    }

    public boolean hasButton() {
        return false;
    }

    public String getButtonText() {
        return null;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public int compareTo(AppEntry other) {
        // Case-insensitive, so "alpha" sorts before "Beta"; both labels must be non-null.
        return label.toString().compareToIgnoreCase(other.label.toString());
    }

    public static class HeaderEntry extends AppEntry {
        public HeaderEntry(String name) {
            // Passes -1 and a null ApplicationInfo, and the given name becomes the label.
            super(null, -1, name);
        }
    }

    /** An app with an update, shown with an update button. */
    public static class UpdatableAppEntry extends AppEntry {
        public UpdatableAppEntry(AppEntry entry) {
            super(entry);
        }

        @Override
        public boolean hasButton() {
            return true;
        }
    }

    public static class StarredAppEntry extends AppEntry {
        public StarredAppEntry(AppEntry entry) {
            super(entry);
        }
    }

    public static class RecentAppEntry extends AppEntry {
        public final long timestamp;

        public RecentAppEntry(AppEntry entry, long timestamp) {
            super(entry);
            this.timestamp = timestamp;
        }
    }
}
