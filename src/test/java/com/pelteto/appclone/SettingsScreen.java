/*
 * Shared setup for settings screen tests. open() installs a clone with chosen settings and
 * permissions, navigates from MainActivity's list to its settings fragment, and stores the
 * activity, fragment, settings and list in fields. The row helpers look preferences up by title in
 * that list, and the dialog helpers act on the most recently shown dialog. Because of this, open()
 * must run before any other helper, and a dialog helper acts on whatever dialog was shown last.
 */
package com.pelteto.appclone;

import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.Preference;
import android.preference.TwoStatePreference;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.appcloner.gt.R;
import com.pelteto.appclone.assets.AssetProvider.AssetPaths;
import com.pelteto.appclone.fragment.ClonedAppsDetailFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** Base of the clone settings screen tests (run with Robolectric by the subclasses): opens the screen as a user would and reads and clicks its rows and dialogs. */
public abstract class SettingsScreen {
    protected MainActivity activity;
    protected ClonedAppsDetailFragment fragment;
    protected CloneSettings settings;
    protected ListView list;

    protected void open(String settingsJson) {
        // Uses com.example as the original package and requests no permissions.
        open(settingsJson, "com.example");
    }

    /** Installs a clone of originalPackage that requests these permissions, whose APK holds these settings (null: no settings asset)
     *  and whose data folder can't be read, then opens its settings from its row in MainActivity's list. */
    protected void open(String settingsJson, String originalPackage, String... permissions) {
        try {
            // Installs package com.example.clone with label "Clone" at version 1.
            ApplicationInfo info = StartApp.install("com.example.clone", "Clone", 1, originalPackage, 0);
            info.dataDir = "/missing";
            // Set on the package info held by the shadow package manager, so later lookups of this
            // package see these permissions.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(info.packageName).requestedPermissions = permissions;
            if (settingsJson != null) {
                // Overwrites the APK file with a zip holding only the settings asset.
                try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(info.sourceDir))) {
                    zip.putNextEntry(new ZipEntry(AssetPaths.CLONE_SETTINGS.path));
                    zip.write(settingsJson.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            // Checked exceptions are rethrown unchecked, so open() needs no throws clause.
            throw new RuntimeException(e);
        }
        activity = Robolectric.setupActivity(MainActivity.class);
        ListView clones = StartApp.findList(activity.findViewById(R.id.master));
        // Row 1 is the clone's row below the first section header; the popup searched next must be
        // open after this click.
        clones.performItemClick(clones.getChildAt(1), 1, 1);
        chooseFromPopup(activity.getString(R.string.clone_settings));
        // Advances the main looper's clock by 100 ms so delayed navigation work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The settings fragment now sits in the master container.
        fragment = (ClonedAppsDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.master);
        settings = fragment.getCloneSettings();
        // The list comes from the fragment, and idle() then runs the work it posted.
        list = fragment.inflateListView();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // getItemAtPosition yields Preference objects, so titles are read without building row
            // views.
            titles.add(String.valueOf(((Preference) list.getItemAtPosition(i)).getTitle()));
        }
        return titles;
    }

    /** The row with this title, null when it is not shown. */
    protected Preference row(String title) {
        // indexOf takes the first matching title, and a missing title gives -1 and so null.
        int position = titles().indexOf(title);
        return position < 0 ? null : (Preference) list.getItemAtPosition(position);
    }

    protected boolean checked(String title) {
        // Throws ClassCastException when the row is not a two-state preference, and
        // NullPointerException when it is absent.
        return ((TwoStatePreference) row(title)).isChecked();
    }

    protected String summary(String title) {
        return String.valueOf(row(title).getSummary());
    }

    /** The colour of the row's swatch. */
    protected int swatch(String title) {
        // The row view is built anew by getView, and the swatch is the first child of the widget
        // frame, with a plain colour background.
        ViewGroup frame = row(title).getView(null, list).findViewById(android.R.id.widget_frame);
        return ((ColorDrawable) frame.getChildAt(0).getBackground()).getColor();
    }

    /** Clicks the row and returns the latest dialog (the one it opened, if any). */
    protected AlertDialog click(String title) {
        // Positions match titles() because both follow the adapter's order.
        list.performItemClick(null, titles().indexOf(title), 0);
        idle();
        // If the click opened no dialog, this is whatever dialog was shown last.
        return dialog();
    }

    protected static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    protected static void press(int which) {
        press(dialog(), which);
    }

    protected static void ok(AlertDialog dialog) {
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    protected static void ok() {
        ok(dialog());
    }

    /** The latest dialog's message. */
    protected static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The dialog's custom view, or the view these child indexes lead to from it. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T custom(AlertDialog dialog, int... path) {
        // Example: custom(dialog, 0, 1) gives the second child of the custom view's first child;
        // with no indexes it gives the custom view itself.
        View view = dialog.findViewById(android.support.v7.appcompat.R.id.custom);
        for (int index : path) {
            view = ((ViewGroup) view).getChildAt(index);
        }
        return (T) view;
    }

    protected static void chooseFromPopup(String item) {
        ArrayList<View> found = new ArrayList<>();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view whose text matches, then idles so its action runs.
        found.get(0).performClick();
        idle();
    }
}
