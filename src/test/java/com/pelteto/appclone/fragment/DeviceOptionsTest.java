/*
 * Exercises the device options of the clone settings screen through their dialogs. Each test opens
 * the screen with no stored settings for the package com.example, fills a row's dialog, and checks
 * the fields of settings and the row's tick. The fill helper covers the common pattern: tick one
 * box, type into one field, press OK. Tests that need more, such as the permission list or the
 * place picker result, work on the dialog or the fragment directly. Along the way they check that
 * invalid input is refused with a toast, and which options exclude, grey out or hide each other.
 */
package com.pelteto.appclone.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Parcel;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.appcloner.gt.R;
import com.google.android.gms.location.places.internal.PlaceEntity;
import com.google.android.gms.maps.model.LatLng;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.SettingsScreen;
import com.pelteto.appclone.feature.device.SpoofLocationFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeviceOptionsTest extends SettingsScreen {
    /** Clicks the row, ticks the box checkId and types text into textId (0: none) in its dialog, then OK. */
    private void fill(String title, int checkId, int textId, String text) {
        // click must return the dialog the row opens; fill cannot be used for rows that switch
        // straight off on a click.
        AlertDialog dialog = click(title);
        // 0 means "skip", so a row whose dialog needs nothing but OK passes 0 for both ids.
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
        // null gives no stored settings; the next string is the package name, and any strings
        // after it are the APK's permissions, as the permission test shows.
        open(null, "com.example");
        fill("str00ab", R.id.disable_write, 0, null);
        // Ticking only disable_write sets disableClipboardWriteAccess and leaves privateClipboard
        // false, yet the row is already shown ticked.
        assertTrue(settings.disableClipboardWriteAccess && !settings.privateClipboard && checked("str00ab"));
        fill("str0293", R.id.random_imsi, 0, null);
        assertEquals(CloneSettings.ChangeImeiImsi.RANDOM, settings.changeImsi);
        // Only the IMSI box was ticked, so changeImei stays NO_CHANGE.
        assertTrue(settings.changeImei == CloneSettings.ChangeImeiImsi.NO_CHANGE && checked("str0293"));
        fill("str00f1", R.id.exit_app_on_screen_off, 0, null);
        assertTrue(settings.exitAppOnScreenOff && checked("str00f1"));
        // This row has nothing to tick or type: OK alone switches incognitoMode on, and a later
        // plain click on the ticked row switches it off without a dialog.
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
        open(null, "com.example");
        // Five digits are refused with the invalid_android_id toast and nothing is stored; sixteen
        // hex digits are then accepted and stored as typed.
        fill("str007d", R.id.change_android_id, R.id.android_id, "12345");
        assertEquals(fragment.getString(R.string.invalid_android_id), ShadowToast.getTextOfLatestToast());
        assertFalse(settings.changeAndroidId || checked("str007d"));
        fill("str007d", R.id.change_android_id, R.id.android_id, "0123456789abcdef");
        assertTrue(settings.changeAndroidId && checked("str007d"));
        assertEquals("0123456789abcdef", settings.androidId);

        // Stealth mode with no password gives the empty_password toast and leaves all three flags
        // off; once a password is typed, both flags turn on and the password is stored.
        fill("str01f6", R.id.stealth_mode, 0, null);
        assertEquals(fragment.getString(R.string.empty_password), ShadowToast.getTextOfLatestToast());
        assertFalse(settings.passwordProtectApp || settings.appPasswordStealthMode || checked("str01f6"));
        fill("str01f6", R.id.stealth_mode, R.id.password, "secret");
        assertTrue(settings.passwordProtectApp && settings.appPasswordStealthMode && checked("str01f6"));
        assertEquals("secret", settings.appPassword);
        // The str035c row becomes usable once password protection is on.
        assertTrue(row("str035c").isEnabled());
    }

    @Test
    public void fakeCalculatorExcludesPasswordAndStealthMode() throws Exception {
        open(null, "com.example");
        fill("str0400", 0, 0, null);
        // The fake calculator refuses an empty unlock code the same way, with its own toast.
        assertEquals(fragment.getString(R.string.empty_unlock_code), ShadowToast.getTextOfLatestToast());
        assertFalse(settings.fakeCalculator);
        fill("str0400", 0, R.id.unlock_code, "1234");
        assertTrue(settings.fakeCalculator && checked("str0400"));
        assertEquals("1234", settings.fakeCalculatorUnlockCode);
        // With fakeCalculator on, the password row leaves the list altogether (row gives null),
        // while str0189 stays listed but greyed.
        assertNull(row("str01f6"));
        assertFalse(row("str0189").isEnabled());

        // Clicking the ticked row switches fakeCalculator off and re-enables str0189; switching
        // stealthMode on then greys str0400 in turn.
        click("str0400");
        assertFalse(settings.fakeCalculator);
        assertTrue(row("str0189").isEnabled());
        fill("str0189", 0, 0, null);
        assertTrue(settings.stealthMode);
        assertFalse(row("str0400").isEnabled());
    }

    @Test
    public void camerasAndDeviceAdminExcludeEachOtherAndClipboardWriteBlockEndsTheTimeout() throws Exception {
        open(null, "com.example");
        fill("str0295", 0, 0, null);
        assertTrue(settings.clipboardTimeout);
        fill("str00ab", R.id.disable_write, 0, null);
        // clipboardTimeout was on; blocking clipboard writes clears it and greys its row.
        assertFalse(settings.clipboardTimeout || row("str0295").isEnabled());

        fill("str00b1", 0, 0, null);
        assertTrue(settings.disableDeviceAdmin);
        assertFalse(row("str03e7").isEnabled());
    }

    @Test
    public void safeBrowsingShowsTheVersionNoticeBelowAndroid7() throws Exception {
        open(null, "com.example");
        // SDK_INT 23 sends the screen down its below-Android-7 path: the click shows the str01ea
        // message and webViewSafeBrowsing stays null.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        try {
            click("str04c6");
            assertEquals("str01ea", message());
            assertNull(settings.webViewSafeBrowsing);
        } finally {
            // finally puts the level back to 35 even when an assertion fails, so the fill that
            // follows runs on the usual path.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        fill("str04c6", 0, 0, null);
        assertTrue(settings.webViewSafeBrowsing && checked("str04c6"));
    }

    @Test
    public void removePermissionsListsTheApkPermissionsAndStoresTheUncheckedOnes() throws Exception {
        open(null, "com.example", "com.example.permission.SYNC", "android.permission.CAMERA", "android.permission.ACCESS_WIFI_STATE");
        // fill with no tick or text just presses OK on the first dialog, which leads to the
        // permission list fetched by dialog().
        fill("str021d", 0, 0, null);
        AlertDialog dialog = dialog();
        // Child 0 of child 0 in the custom view holds the heading and checkbox rows in order.
        ViewGroup rows = custom(dialog, 0, 0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        // The list is grouped and sorted: a str014e heading, then platform permissions by label
        // (Access Wi-Fi state before Camera, although CAMERA was given first), then a str01f8
        // heading and other permissions by name. Camera is at index 2.
        assertEquals("[str014e, Access Wi-Fi state, Camera, str01f8, com.example.permission.SYNC]", texts.toString());
        ((CheckBox) rows.getChildAt(2)).setChecked(false);
        ok(dialog);
        // Only the unticked permission is stored, under its full name rather than its label, and
        // the row counts as ticked.
        assertEquals(Collections.singleton("android.permission.CAMERA"), settings.removePermissions);
        assertTrue(checked("str021d"));
    }

    @Test
    public void spoofLocationTakesThePickedPlaceAndASecondClickClearsIt() throws Exception {
        open(null, "com.example");
        click("str0244");
        // The first click shows the str0333 message rather than setting a location.
        assertEquals("str0333", message());

        // The test builds the picker result itself: a PlaceEntity marshalled to bytes under
        // selected_place, handed to onActivityResult with SpoofLocationFeature's request code.
        Parcel parcel = Parcel.obtain();
        new PlaceEntity(new LatLng(48.85, 2.35)).writeToParcel(parcel, 0);
        Intent result = new Intent().putExtra("selected_place", parcel.marshall());
        fragment.onActivityResult(SpoofLocationFeature.REQUEST_PLACE_PICKER, Activity.RESULT_OK, result);
        idle();
        assertEquals(48.85, settings.spoofLocationLatitude, 0);
        assertEquals(2.35, settings.spoofLocationLongitude, 0);
        assertTrue(checked("str0244"));

        // A second click on the ticked row sets both coordinates to null and unticks it.
        click("str0244");
        assertNull(settings.spoofLocationLatitude);
        assertNull(settings.spoofLocationLongitude);
        assertFalse(checked("str0244"));
    }
}
