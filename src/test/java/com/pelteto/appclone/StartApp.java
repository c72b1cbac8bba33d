/*
 * Builds a sample device state in Robolectric and renders MainActivity on it: installClones
 * registers originals, clones that name their original through a meta-data key, an app whose
 * meta-data holds no such key, and "android", then stars one clone in the default shared
 * preferences. start runs that setup before building the activity, because the activity reads
 * packages and preferences as it starts. It then prints the action bar title and subtitle with a
 * text dump of the list and draws the window into a PNG. describe reads rows through the adapter,
 * and findList locates the ListView by following first children.
 */
package com.pelteto.appclone;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.appcloner.gt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/** The start command (README): installs example clones, starts MainActivity, prints the list, saves target/main-activity.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h700dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Must precede the activity build, since the list is filled from the package manager and
        // preferences during setup.
        installClones();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(activity.getSupportActionBar().getTitle() + " / " + activity.getSupportActionBar().getSubtitle() + "\n" + describe(activity));
        View decorView = activity.getWindow().getDecorView();
        // The decor view's size comes from the configured screen of 400×700 dp; at xhdpi's scale
        // of 2 that is 800×1400 pixels. Bitmap.createBitmap rejects a zero width or height, so the
        // view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes this draw real pixels rather than a blank bitmap.
        decorView.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory; the target folder must already
        // exist or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/main-activity.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The list's rows, one a line: headers in brackets, apps with package, version and button. */
    static String describe(MainActivity activity) {
        ListView listView = findList(activity.findViewById(R.id.master));
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            AppEntry entry = (AppEntry) listView.getAdapter().getItem(i);
            // Headers print as their label in brackets; other entries are indented two spaces with
            // package and version, e.g. "  Chat Work (org.example.chat.clone1, version 10)", and
            // then the button text in angle brackets when the entry has one.
            rows.append(entry instanceof AppEntry.HeaderEntry ? "[" + entry.label + "]" : "  " + entry.label + " (" + entry.packageName + ", version " + entry.versionCode + ")")
                    .append(entry.hasButton() ? " <" + entry.getButtonText() + ">" : "").append('\n');
        }
        // With no rows, it falls back to the list's empty view, which must be a TextView for the
        // cast to work.
        return rows.length() > 0 ? rows.toString() : "(empty) " + ((TextView) listView.getEmptyView()).getText();
    }

    static ListView findList(View view) {
        // Follows only the first child at each level, so the ListView must lie on that chain below
        // the view; otherwise the ViewGroup cast or getChildAt fails.
        return view instanceof ListView ? (ListView) view : findList(((ViewGroup) view).getChildAt(0));
    }

    /** Three originals, three clones (Notes Private starred, Maps Travel installed just now), an app with meta-data but no clone, and "android". */
    static void installClones() throws Exception {
        // 30 days in milliseconds is 2,592,000,000, which is more than Integer.MAX_VALUE
        // (2,147,483,647). The 30L keeps the product in long arithmetic.
        long old = System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000;
        install("org.example.chat", "Chat", 20, null, old);
        install("org.example.notes", "Notes", 5, null, old);
        install("org.example.maps", "Maps", 3, null, old);
        install("org.example.chat.clone1", "Chat Work", 10, "org.example.chat", old);
        install("org.example.notes.clone1", "Notes Private", 5, "org.example.notes", old);
        // The only clone installed at the current time; all the other apps date from 30 days
        // earlier.
        install("org.example.maps.clone1", "Maps Travel", 1, "org.example.maps", System.currentTimeMillis());
        // Gives Plain a meta-data bundle that holds no original-package key.
        install("org.example.plain", "Plain", 1, null, old).metaData = new Bundle();
        // "android" names itself as its original.
        install("android", "Android System", 1, "android", old);
        // commit writes synchronously, so the starred set is stored before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putStringSet("starred_apps", Collections.singleton("org.example.notes.clone1")).commit();
    }

    /** Installs a launchable app whose APK is a small temp file, with an empty data folder. */
    public static ApplicationInfo install(String packageName, String label, int versionCode, String originalPackageName, long firstInstallTime) throws Exception {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.versionCode = versionCode;
        packageInfo.firstInstallTime = firstInstallTime;
        ApplicationInfo applicationInfo = packageInfo.applicationInfo = new ApplicationInfo();
        applicationInfo.packageName = packageName;
        applicationInfo.nonLocalizedLabel = label;
        // File.createTempFile needs a prefix of at least three characters; the shortest package
        // used here, "android", meets that.
        File apk = File.createTempFile(packageName, ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            // A short text body gives the file a non-zero length; it is not a parseable APK.
            out.write(("APK of " + packageName).getBytes());
        }
        applicationInfo.sourceDir = apk.getPath();
        applicationInfo.dataDir = Files.createTempDirectory(packageName).toString();
        // Only clones get the original-package key; originals keep metaData null.
        if (originalPackageName != null) {
            applicationInfo.metaData = new Bundle();
            applicationInfo.metaData.putString("com.pelteto.appclone.originalPackageName", originalPackageName);
        }
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.installPackage(packageInfo);
        // Every app gets one activity named after its package plus ".Main".
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        packageManager.addActivityIfNotPresent(launcher);
        // The MAIN action with the LAUNCHER category makes the app launchable.
        IntentFilter filter = new IntentFilter("android.intent.action.MAIN");
        filter.addCategory("android.intent.category.LAUNCHER");
        packageManager.addIntentFilterForActivity(launcher, filter);
        // Returned so callers can adjust the info after installation.
        return applicationInfo;
    }
}
