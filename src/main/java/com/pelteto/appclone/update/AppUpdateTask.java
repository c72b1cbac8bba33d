/*
 * Rebuilds and reinstalls clones one at a time on a background thread. The constructors collect
 * the clones' ApplicationInfo objects, and start reports the total before launching the thread.
 * For each clone, update reads the original package name from the clone's meta-data and builds a
 * new APK into the cache directory from the original's APK and the clone's assets. It then passes
 * that file to ActivityUtils.installApk. A failing clone is reported and the loop moves on to the
 * next one.
 */
package com.pelteto.appclone.update;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.pelteto.appclone.AppEntry;
import com.pelteto.appclone.assets.ApkAssetProvider;
import com.pelteto.appclone.util.CancelableProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import util.ActivityUtils;

/** Builds each clone anew from its original app's current APK with the clone's settings, one after the other on a worker thread. */
public class AppUpdateTask extends CancelableProgressDialog {
    private final List<ApplicationInfo> clones = new ArrayList<>();

    /** isForHeader: the entries come from the updates header, whose row is skipped like any header. */
    public AppUpdateTask(Activity activity, Collection<AppEntry> entries, boolean isForHeader) {
        super(activity);
        for (AppEntry entry : entries) {
            // Header rows carry no app, so they are left out.
            if (!(entry instanceof AppEntry.HeaderEntry)) {
                clones.add(entry.applicationInfo);
            }
        }
    }

    public AppUpdateTask(Activity activity, List<ApplicationInfo> applications) {
        super(activity);
        clones.addAll(applications);
    }

    public void start() {
        onStart(1, clones.size());
        new Thread(() -> {
            PackageManager packageManager = context.getPackageManager();
            // Cancelling is checked only between clones, so a clone already being built finishes
            // first.
            for (int i = 0; i < clones.size() && !cancelled; i++) {
                ApplicationInfo clone = clones.get(i);
                String label = clone.loadLabel(packageManager).toString();
                // Progress is 1-based: the third of five clones is reported as 3 of 5.
                onItemStart(clone.packageName, label, i + 1, clones.size());
                try {
                    update(clone);
                    onItemFinished(clone.packageName, label, i + 1, clones.size());
                } catch (Exception e) {
                    onItemFailed(clone.packageName, label, e);
                }
            }
            onFinish();
        }).start();
    }

    private void update(ApplicationInfo clone) throws Exception {
        String originalPackageName = clone.metaData.getString("com.pelteto.appclone.originalPackageName");
        ApplicationInfo original = context.getPackageManager().getApplicationInfo(originalPackageName, 0);
        // The file is named after the clone's package, so updating the same clone again overwrites
        // it.
        File apk = new File(context.getCacheDir(), clone.packageName + ".apk");
        ApkBuilder.build(new File(original.sourceDir), new ApkAssetProvider(clone.sourceDir), apk);
        ActivityUtils.installApk(context, apk);
    }
}
