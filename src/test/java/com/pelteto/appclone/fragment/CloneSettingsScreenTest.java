package com.pelteto.appclone.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.Preference;
import android.preference.TwoStatePreference;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.SearchView;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.MainActivity;
import com.pelteto.appclone.assets.AssetProvider.AssetPaths;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CloneSettingsScreenTest {
    private static final String CLONE = "com.example.clone";
    private MainActivity activity;
    private ClonedAppsDetailFragment fragment;
    private ListView list;

    /** Installs a clone whose APK holds these settings and opens its settings screen. */
    private void open(String settingsJson) throws Exception {
        File apk = File.createTempFile("clone", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry(AssetPaths.CLONE_SETTINGS.path));
            zip.write(settingsJson.getBytes(StandardCharsets.UTF_8));
        }
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = CLONE;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = CLONE;
        packageInfo.applicationInfo.sourceDir = apk.getPath();
        packageInfo.applicationInfo.metaData = new Bundle();
        packageInfo.applicationInfo.metaData.putString("com.pelteto.appclone.originalPackageName", "com.example");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
        activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup master = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.master)).getChildAt(0);
        ListView clones = (ListView) master.getChildAt(0);
        clones.performItemClick(clones.getChildAt(1), 1, 1);
        chooseFromPopup(activity.getString(R.string.clone_settings));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        fragment = (ClonedAppsDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.master);
        list = fragment.inflateListView();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            titles.add(String.valueOf(((Preference) list.getItemAtPosition(i)).getTitle()));
        }
        return titles;
    }

    private int position(String title) {
        return titles().indexOf(title);
    }

    private Preference row(String title) {
        return (Preference) list.getItemAtPosition(position(title));
    }

    private boolean checked(String title) {
        return ((TwoStatePreference) row(title)).isChecked();
    }

    private void click(String title) {
        list.performItemClick(null, position(title), 0);
        idle();
    }

    private void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    @Test
    public void showsTheValuesStoredInTheCloneApk() throws Exception {
        open("{\"disableLogcatLogging\":true,\"disableCameras\":true,\"allowScreenshots\":true}");
        assertTrue(checked("str03eb"));
        assertFalse(checked("str029c"));
        // isEnabled() false greys the device admin row, isAvailable() false hides prevent screenshots
        assertFalse(row("str00b1").isEnabled());
        assertTrue(titles().contains("str0393"));
        assertFalse(titles().contains("str0207"));
    }

    @Test
    public void clickingRowsChangesTheSettingsAndTheRowsThatDependOnThem() throws Exception {
        open("{\"confirmExit\":true,\"autoRemoveFromRecents\":true,\"disableCameras\":true}");
        CloneSettings settings = fragment.getCloneSettings();
        click("str029c");
        assertTrue(settings.disableCalendarAccess && checked("str029c"));
        click("str029c");
        assertFalse(settings.disableCalendarAccess || checked("str029c"));

        // switching on a row with a description asks first; cancel keeps it off
        click("str0205");
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(settings.pressBackAgainToExit);
        click("str0205");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(settings.pressBackAgainToExit && checked("str0205"));
        assertFalse(settings.confirmExit || checked("str0091"));

        click("str00b1");
        assertFalse(settings.disableDeviceAdmin);

        assertTrue(titles().contains("str0058") && row("str00ec").isEnabled());
        click("str0100");
        assertTrue(settings.freeFormWindow);
        assertFalse(titles().contains("str0058") || row("str00ec").isEnabled() || settings.autoRemoveFromRecents);
    }

    @Test
    public void listRowsChooseOneValue() throws Exception {
        open("{}");
        click("str0036");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 1, 0);
        idle();
        assertEquals(CloneSettings.AllowBackup.ENABLE, fragment.getCloneSettings().allowBackup);
        assertEquals("array0000 1", row("str0036").getSummary().toString());
        assertTrue(checked("str0036"));

        // an action that takes a parameter asks for it; the up+down row depends on the up row
        click("str04c4");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 0);
        idle();
        ViewGroup custom = ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText("org.example");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(CloneSettings.Action.LAUNCH_APP, fragment.getCloneSettings().volumeUpKeyAction);
        assertEquals("Launch app: org.example", row("str04c4").getSummary().toString());
        assertFalse(row("str04c3").isEnabled());
    }

    @Test
    public void searchFiltersRowsAndLongPressStarsThem() throws Exception {
        open("{}");
        ((SearchView) activity.findViewById(R.id.searchView)).setQuery("STR029C", false);
        idle();
        assertEquals(2, list.getCount());
        assertEquals("str029c", titles().get(1));

        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        idle();
        ((SearchView) activity.findViewById(R.id.searchView)).setQuery("", false);
        idle();
        assertEquals("[Starred options, str029c, Device]", titles().subList(0, 3).toString());
        assertTrue(titles().lastIndexOf("str029c") > 3);

        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        idle();
        assertEquals("Device", titles().get(0));
    }

    private void chooseFromSettingsMenu(String item) {
        activity.findViewById(R.id.menuSettings).performClick();
        chooseFromPopup(item);
    }

    private void chooseFromPopup(String item) {
        ArrayList<View> found = new ArrayList<>();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    @Test
    public void settingsMenuSavesSetsDefaultAndCopiesTheSettings() throws Exception {
        open("{\"muteMic\":true,\"fontScale\":1.5,\"notificationColor\":-16777216,\"removePermissions\":[\"a\"],"
                + "\"notificationTextReplacements\":[{\"replace\":\"x\",\"replaceInTitle\":true}]}");
        String json = fragment.getCloneSettings().toJson();

        chooseFromSettingsMenu(activity.getString(R.string.save_settings_file));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("settings", ".json");
        shadowOf(activity).receiveResult(chooser, MainActivity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        CloneSettings saved = CloneSettings.fromJson(FileUtils.readFileToString(file, StandardCharsets.UTF_8));
        assertEquals(json, saved.toJson());
        assertEquals(1.5f, saved.fontScale, 0);
        assertEquals("x", saved.notificationTextReplacements.get(0).replace);

        chooseFromSettingsMenu(activity.getString(R.string.set_default_settings));
        assertEquals(json, fragment.getPreferences().getString(MyDetailFragment.PREF_DEFAULT_SETTINGS, null));

        chooseFromSettingsMenu(activity.getString(R.string.copy_settings));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(json, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
