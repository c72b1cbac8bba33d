package com.pelteto.appclone.util;

import android.content.pm.ApplicationInfo;

import com.pelteto.appclone.MainActivity;

import java.io.InputStream;
import java.io.OutputStream;

/** Placeholder so the list compiles; app-data export and import are written in their own issue ([appdata]). */
public abstract class AppDataHelper {
    public static final String TAG = AppDataHelper.class.getSimpleName();

    public enum Mode {EXPORT, IMPORT}

    public final MainActivity mActivity;
    public Mode mMode;

    public AppDataHelper(MainActivity activity, ApplicationInfo applicationInfo) {
        mActivity = activity;
    }

    public abstract void onExport(String fileName);

    public abstract void onImport();

    public abstract void onUpdateRequired();

    public void onFileSelected(int resultCode, OutputStream outputStream) {
    }

    public void onFileSelected(int resultCode, InputStream inputStream) {
    }
}
