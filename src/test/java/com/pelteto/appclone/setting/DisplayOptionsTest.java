package com.pelteto.appclone.setting;

import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.preference.Preference;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.MainActivity;
import com.pelteto.appclone.assets.AssetProvider.AssetPaths;
import com.pelteto.appclone.fragment.ClonedAppsDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The display options of setting/ on the clone settings screen, used through their rows and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class DisplayOptionsTest {
    private ClonedAppsDetailFragment fragment;
    private CloneSettings settings;
    private ListView list;

    private void open(String settingsJson) throws Exception {
        File apk = File.createTempFile("clone", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry(AssetPaths.CLONE_SETTINGS.path));
            zip.write(settingsJson.getBytes(StandardCharsets.UTF_8));
        }
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = "com.example.clone";
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.sourceDir = apk.getPath();
        packageInfo.applicationInfo.metaData = new Bundle();
        packageInfo.applicationInfo.metaData.putString("com.pelteto.appclone.originalPackageName", "com.example");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView clones = (ListView) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.master)).getChildAt(0)).getChildAt(0);
        clones.performItemClick(clones.getChildAt(1), 1, 1);
        ArrayList<View> found = new ArrayList<>();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewsWithText(found, activity.getString(R.string.clone_settings), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        fragment = (ClonedAppsDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.master);
        settings = fragment.getCloneSettings();
        list = fragment.inflateListView();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            titles.add(String.valueOf(((Preference) list.getItemAtPosition(i)).getTitle()));
        }
        return titles;
    }

    private Preference row(String title) {
        return (Preference) list.getItemAtPosition(titles().indexOf(title));
    }

    /** Clicks the row and returns the dialog it opens. */
    private AlertDialog click(String title) {
        list.performItemClick(null, titles().indexOf(title), 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fontScaleIsEditedAsAPercentAndOutOfRangeIsRefused() throws Exception {
        open("{}");
        assertNull(row("str00fe").getSummary());
        AlertDialog dialog = click("str00fe");
        EditText percent = dialog.findViewById(R.id.percent);
        assertEquals("100", percent.getText().toString());
        percent.setText("85");
        ok(dialog);
        assertEquals(0.85f, settings.fontScale, 0);
        assertEquals("85%", row("str00fe").getSummary().toString());

        dialog = click("str00fe");
        ((EditText) dialog.findViewById(R.id.percent)).setText("20");
        ok(dialog);
        assertEquals(0.85f, settings.fontScale, 0);
        assertEquals("Percent from 50 to 300", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void floatingAppAndFreeFormWindowHideAndClearTheOtherWindowOptions() throws Exception {
        open("{\"multiWindow\":true,\"multiWindowNoPause\":true,\"largerAspectRatios\":true,\"navigationBarColor\":-1}");
        assertTrue(titles().contains("str0100") && titles().contains("str01b1"));
        AlertDialog dialog = click("str00fc");
        ((CheckBox) dialog.findViewById(R.id.floatingApp)).setChecked(true);
        ok(dialog);
        assertTrue(settings.floatingApp);
        for (String hidden : new String[] {"str0100", "str01b1", "str01af", "str0195"}) {
            assertFalse(hidden, titles().contains(hidden));
        }
        assertFalse(settings.multiWindow || settings.multiWindowNoPause || settings.largerAspectRatios);

        open("{\"freeFormWindow\":true,\"multiWindow\":true}");
        assertFalse(titles().contains("str00fc") || titles().contains("str01b1") || settings.multiWindow);
    }

    @Test
    public void immersiveAndRotationLockDialogsEditTheirFields() throws Exception {
        open("{}");
        AlertDialog dialog = click("str0118");
        CheckBox immersive = dialog.findViewById(R.id.immersiveMode), prevent = dialog.findViewById(R.id.preventImmersiveMode);
        immersive.setChecked(true);
        prevent.setChecked(true);
        assertFalse(immersive.isChecked());
        ok(dialog);
        assertTrue(settings.preventImmersiveMode && !settings.immersiveMode);

        dialog = click("str022f");
        ((Spinner) dialog.findViewById(R.id.rotationLock)).setSelection(2);
        ((CheckBox) dialog.findViewById(R.id.forceRotationLockUsingOverlay)).setChecked(true);
        ok(dialog);
        assertEquals(CloneSettings.RotationLock.LANDSCAPE, settings.rotationLock);
        assertEquals("array000f 2", row("str022f").getSummary().toString());
        RotationLockSetting option = new RotationLockSetting();
        option.attach(fragment);
        assertTrue(option.getPermissions().contains("android.permission.SYSTEM_ALERT_WINDOW"));
    }

    @Test
    public void welcomeMessageAndLanguage() throws Exception {
        open("{}");
        AlertDialog dialog = click("str0274");
        ((EditText) dialog.findViewById(R.id.welcomeMessageHtml)).setText("<b>Hi</b>");
        ok(dialog);
        assertEquals("<b>Hi</b>", settings.welcomeMessageHtml);

        // the default entry, then the device's locales; a locale stores its key and shows the notice
        dialog = click("str0193");
        assertEquals("str0159", dialog.getListView().getItemAtPosition(0).toString());
        String locale = dialog.getListView().getItemAtPosition(1).toString();
        dialog.getListView().performItemClick(null, 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.language.matches("[a-z]+[-_][A-Za-z]+"));
        assertEquals(locale, row("str0193").getSummary().toString());
        assertEquals("str0192", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
