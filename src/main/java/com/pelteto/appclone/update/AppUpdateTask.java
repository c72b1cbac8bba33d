package com.pelteto.appclone.update;

import android.app.Activity;
import android.content.pm.ApplicationInfo;

import com.pelteto.appclone.AppEntry;

import java.util.Collection;
import java.util.List;

/** Placeholder so the list compiles; the update of clones is written in its own issue ([update]). */
public class AppUpdateTask {

    public AppUpdateTask(Activity activity, Collection<AppEntry> entries, boolean isForHeader) {
    }

    public AppUpdateTask(Activity activity, List<ApplicationInfo> applications) {
    }

    public void start() {
    }
}
