/*
 * Streams the files of a cloned app's data folder into a zip and back. The constructor reads the
 * clone's settings from the APK at sourceDir and passes the app's label to onExport as the file
 * name. The onFileSelected overload taking an OutputStream walks dataDir recursively into entries
 * named by relative path. The overload taking an InputStream writes each entry back to that path
 * under dataDir. Both overloads return quietly on a cancelled pick and show a toast when they
 * finish.
 */
package com.pelteto.appclone.util;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.MainActivity;
import com.pelteto.appclone.fragment.CloneSettingsHelper;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import util.Toaster;

/**
 * Exports a clone's data folder to one zip file, or restores it from one. Creating the helper
 * starts the job: onExport and onImport (a subclass fills the one it does) pick the file, whose
 * result goes to onFileSelected; a clone built without the appDataExportImport option gets
 * onUpdateRequired instead.
 */
public abstract class AppDataHelper {
    public static final String TAG = AppDataHelper.class.getSimpleName();

    public enum Mode {EXPORT, IMPORT}

    public final MainActivity mActivity;
    public Mode mMode;
    private final ApplicationInfo mApplicationInfo;

    public AppDataHelper(MainActivity activity, ApplicationInfo applicationInfo) {
        mActivity = activity;
        mApplicationInfo = applicationInfo;
        CloneSettings settings = null;
        try {
            settings = CloneSettingsHelper.loadCloneSettings(activity, new File(applicationInfo.sourceDir));
        } catch (Exception e) {
            // A settings read that throws is logged and treated like missing settings, so the
            // clone gets onUpdateRequired.
            Log.w(TAG, e);
        }
        if (settings == null || !settings.appDataExportImport) {
            onUpdateRequired();
            return;
        }
        onExport(applicationInfo.loadLabel(activity.getPackageManager()).toString());
        onImport();
    }

    public abstract void onExport(String fileName);

    public abstract void onImport();

    public abstract void onUpdateRequired();

    public void onFileSelected(int resultCode, OutputStream outputStream) throws IOException {
        // A cancelled chooser or a null stream writes nothing and shows no toast.
        if (resultCode != Activity.RESULT_OK || outputStream == null) {
            return;
        }
        // Closing the zip writes its central directory and also closes the picked stream, all
        // before the done toast shows.
        try (ZipOutputStream zip = new ZipOutputStream(outputStream)) {
            addFiles(zip, new File(mApplicationInfo.dataDir), "");
        }
        Toaster.show(R.string.export_app_data_done);
    }

    /** Adds the files under dir; the caches and the native library link at the top are left out. */
    private static void addFiles(ZipOutputStream zip, File dir, String path) throws IOException {
        // listFiles returns null for a folder it cannot read; that folder is then treated as
        // empty.
        File[] files = dir.listFiles();
        for (File file : files != null ? files : new File[0]) {
            // These names are skipped only at the top level (empty path), so a nested folder named
            // cache is still stored.
            if (path.isEmpty() && Arrays.asList("cache", "code_cache", "lib").contains(file.getName())) {
                continue;
            }
            if (file.isDirectory()) {
                // Entry names carry the relative path with '/' separators, e.g. files/a.txt for
                // dataDir/files/a.txt. Folders get no entry of their own, so an empty folder is
                // not stored.
                addFiles(zip, file, path + file.getName() + "/");
            } else {
                zip.putNextEntry(new ZipEntry(path + file.getName()));
                // Each putNextEntry closes the previous entry, so the file's bytes land in the
                // entry just opened.
                FileUtils.copyFile(file, zip);
            }
        }
    }

    public void onFileSelected(int resultCode, InputStream inputStream) throws IOException {
        if (resultCode != Activity.RESULT_OK || inputStream == null) {
            return;
        }
        File dataDir = new File(mApplicationInfo.dataDir);
        int count = 0;
        try (ZipInputStream zip = new ZipInputStream(inputStream)) {
            // count advances after each entry's body has been written, so it ends as the number of
            // entries read.
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; count++) {
                File file = new File(dataDir, entry.getName());
                // Canonical paths resolve '..' and links, so an entry such as ../x lands outside
                // dataDir and aborts the import with an IOException; files written before it stay.
                // The added separator also rejects a sibling folder whose name merely begins with
                // the data folder's name.
                if (!file.getCanonicalPath().startsWith(dataDir.getCanonicalPath() + File.separator)) {
                    throw new IOException("Entry outside the data folder: " + entry.getName());
                }
                // Parent folders are made here because the export stores no folder entries.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    // IOUtils.copy reads the zip stream only up to the end of the current entry.
                    IOUtils.copy(zip, out);
                }
            }
        }
        // An archive with no entries ends here, after the stream is closed and without the done
        // toast.
        if (count == 0) {
            throw new IOException("No app data in the file");
        }
        Toaster.show(R.string.import_app_data_done);
    }
}
