package com.pelteto.appclone.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.preference.Preference;
import android.preference.TwoStatePreference;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.appcloner.gt.R;
import com.google.android.gms.location.places.internal.PlaceEntity;
import com.google.android.gms.maps.model.LatLng;
import com.pelteto.appclone.AppEntry;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.MainActivity;
import com.pelteto.appclone.feature.device.SpoofLocationFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceOptionsTest {
    private ClonedAppsDetailFragment fragment;
    private CloneSettings settings;
    private ListView list;

    /** Opens the settings screen of a clone (empty settings) whose APK requests these permissions. */
    private void open(String... permissions) throws Exception {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = "com.example.clone";
        packageInfo.requestedPermissions = permissions;
        ApplicationInfo info = packageInfo.applicationInfo = new ApplicationInfo();
        info.packageName = packageInfo.packageName;
        info.sourceDir = File.createTempFile("clone", ".apk").getPath();
        info.metaData = new Bundle();
        info.metaData.putString("com.pelteto.appclone.originalPackageName", "com.example");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView clones = (ListView) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.master)).getChildAt(0)).getChildAt(0);
        activity.showDetail((AppEntry) clones.getItemAtPosition(1));
        idle();
        fragment = (ClonedAppsDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.master);
        settings = fragment.getCloneSettings();
        list = fragment.inflateListView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int position(String title) {
        int i = list.getCount() - 1;
        while (i >= 0 && !title.equals(String.valueOf(((Preference) list.getItemAtPosition(i)).getTitle()))) {
            i--;
        }
        return i;
    }

    private Preference row(String title) {
        return position(title) < 0 ? null : (Preference) list.getItemAtPosition(position(title));
    }

    private boolean checked(String title) {
        return ((TwoStatePreference) row(title)).isChecked();
    }

    /** Clicks the row and returns the dialog it opens. */
    private AlertDialog click(String title) {
        list.performItemClick(null, position(title), 0);
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Clicks the row, ticks the box checkId and types text into textId (0: none) in its dialog, then OK. */
    private void fill(String title, int checkId, int textId, String text) {
        AlertDialog dialog = click(title);
        if (checkId != 0) {
            ((CheckBox) dialog.findViewById(checkId)).setChecked(true);
        }
        if (textId != 0) {
            ((TextView) dialog.findViewById(textId)).setText(text);
        }
        ok(dialog);
    }

    @Test
    public void dialogsStoreTheirChoicesAndTheRowsShowThem() throws Exception {
        open();
        fill("str00ab", R.id.disable_write, 0, null);
        assertTrue(settings.disableClipboardWriteAccess && !settings.privateClipboard && checked("str00ab"));
        fill("str0293", R.id.random_imsi, 0, null);
        assertEquals(CloneSettings.ChangeImeiImsi.RANDOM, settings.changeImsi);
        assertTrue(settings.changeImei == CloneSettings.ChangeImeiImsi.NO_CHANGE && checked("str0293"));
        fill("str00f1", R.id.exit_app_on_screen_off, 0, null);
        assertTrue(settings.exitAppOnScreenOff && checked("str00f1"));
        fill("str011a", 0, 0, null);
        assertTrue(settings.incognitoMode && checked("str011a"));
        click("str011a");
        assertFalse(settings.incognitoMode || checked("str011a"));
        fill("str02ca", R.id.hide_wifi_mac_address, R.id.mac_address, "02:1a:2b:3c:4d:5e");
        assertTrue(settings.hideWifiMacAddress && checked("str02ca"));
        assertEquals("02:1a:2b:3c:4d:5e", settings.wifiMacAddress);
    }

    @Test
    public void invalidInputIsRefusedAndTheOptionStaysOff() throws Exception {
        open();
        fill("str007d", R.id.change_android_id, R.id.android_id, "12345");
        assertEquals(fragment.getString(R.string.invalid_android_id), ShadowToast.getTextOfLatestToast());
        assertFalse(settings.changeAndroidId || checked("str007d"));
        fill("str007d", R.id.change_android_id, R.id.android_id, "0123456789abcdef");
        assertTrue(settings.changeAndroidId && checked("str007d"));
        assertEquals("0123456789abcdef", settings.androidId);

        fill("str01f6", R.id.stealth_mode, 0, null);
        assertEquals(fragment.getString(R.string.empty_password), ShadowToast.getTextOfLatestToast());
        assertFalse(settings.passwordProtectApp || settings.appPasswordStealthMode || checked("str01f6"));
        fill("str01f6", R.id.stealth_mode, R.id.password, "secret");
        assertTrue(settings.passwordProtectApp && settings.appPasswordStealthMode && checked("str01f6"));
        assertEquals("secret", settings.appPassword);
        assertTrue(row("str035c").isEnabled());
    }

    @Test
    public void fakeCalculatorExcludesPasswordAndStealthMode() throws Exception {
        open();
        fill("str0400", 0, 0, null);
        assertEquals(fragment.getString(R.string.empty_unlock_code), ShadowToast.getTextOfLatestToast());
        assertFalse(settings.fakeCalculator);
        fill("str0400", 0, R.id.unlock_code, "1234");
        assertTrue(settings.fakeCalculator && checked("str0400"));
        assertEquals("1234", settings.fakeCalculatorUnlockCode);
        assertNull(row("str01f6"));
        assertFalse(row("str0189").isEnabled());

        click("str0400");
        assertFalse(settings.fakeCalculator);
        assertTrue(row("str0189").isEnabled());
        fill("str0189", 0, 0, null);
        assertTrue(settings.stealthMode);
        assertFalse(row("str0400").isEnabled());
    }

    @Test
    public void camerasAndDeviceAdminExcludeEachOtherAndClipboardWriteBlockEndsTheTimeout() throws Exception {
        open();
        fill("str0295", 0, 0, null);
        assertTrue(settings.clipboardTimeout);
        fill("str00ab", R.id.disable_write, 0, null);
        assertFalse(settings.clipboardTimeout || row("str0295").isEnabled());

        fill("str00b1", 0, 0, null);
        assertTrue(settings.disableDeviceAdmin);
        assertFalse(row("str03e7").isEnabled());
    }

    @Test
    public void safeBrowsingShowsTheVersionNoticeBelowAndroid7() throws Exception {
        open();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        try {
            AlertDialog notice = click("str04c6");
            assertEquals("str01ea", ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
            assertNull(settings.webViewSafeBrowsing);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        fill("str04c6", 0, 0, null);
        assertTrue(settings.webViewSafeBrowsing && checked("str04c6"));
    }

    @Test
    public void removePermissionsListsTheApkPermissionsAndStoresTheUncheckedOnes() throws Exception {
        open("com.example.permission.SYNC", "android.permission.CAMERA", "android.permission.ACCESS_WIFI_STATE");
        fill("str021d", 0, 0, null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0)).getChildAt(0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        assertEquals("[str014e, Access Wi-Fi state, Camera, str01f8, com.example.permission.SYNC]", texts.toString());
        ((CheckBox) rows.getChildAt(2)).setChecked(false);
        ok(dialog);
        assertEquals(Collections.singleton("android.permission.CAMERA"), settings.removePermissions);
        assertTrue(checked("str021d"));
    }

    @Test
    public void spoofLocationTakesThePickedPlaceAndASecondClickClearsIt() throws Exception {
        open();
        AlertDialog notice = click("str0244");
        assertEquals("str0333", ((TextView) notice.findViewById(android.R.id.message)).getText().toString());

        Parcel parcel = Parcel.obtain();
        new PlaceEntity(new LatLng(48.85, 2.35)).writeToParcel(parcel, 0);
        Intent result = new Intent().putExtra("selected_place", parcel.marshall());
        fragment.onActivityResult(SpoofLocationFeature.REQUEST_PLACE_PICKER, Activity.RESULT_OK, result);
        idle();
        assertEquals(48.85, settings.spoofLocationLatitude, 0);
        assertEquals(2.35, settings.spoofLocationLongitude, 0);
        assertTrue(checked("str0244"));

        click("str0244");
        assertNull(settings.spoofLocationLatitude);
        assertNull(settings.spoofLocationLongitude);
        assertFalse(checked("str0244"));
    }
}
