/*
 * Checks each notification option on a clone's settings screen the way a user would. open loads
 * the clone with the given JSON settings and must come first. click opens an option's dialog, and
 * item clicks or press commit a choice. The assertions then compare the stored CloneSettings
 * fields with the row's summary and checked state. Options left at their default show unchecked
 * rows, and a value that is rejected leaves both the setting and the row unchanged.
 */
package com.pelteto.appclone.feature.notification;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.MainActivity;
import com.pelteto.appclone.SettingsScreen;
import com.pelteto.appclone.assets.AssetProvider.AssetPaths;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notification options on a clone's settings screen, clicked as a user would. */
@RunWith(RobolectricTestRunner.class)
public class NotificationOptionsTest extends SettingsScreen {
    @Test
    public void listOptionsStoreTheChosenValueAndCustomSoundImportsAFile() throws Exception {
        open("{}");
        assertEquals("str0328", summary("str0329"));
        // Position 2 in the priority list maps to LOW, and picking it marks the row as set.
        click("str0329").getListView().performItemClick(null, 2, 0);
        idle();
        assertEquals(CloneSettings.NotificationPriority.LOW, settings.notificationPriority);
        assertEquals("array000d 2", summary("str0329"));
        assertTrue(checked("str0329"));

        // PRIVATE is stored at once, and the warning follows as a separate message.
        click("str01d5").getListView().performItemClick(null, 2, 0);
        idle();
        assertEquals(CloneSettings.NotificationVisibility.PRIVATE, settings.notificationVisibility);
        // PRIVATE warns through an InfoDialog
        assertEquals("str01d4", message());

        // Position 3 asks for a file: until one arrives the sound stays NO_CHANGE, and a toast is
        // shown.
        click("str01d0").getListView().performItemClick(null, 3, 0);
        idle();
        assertEquals("str0330", ShadowToast.getTextOfLatestToast());
        assertEquals(CloneSettings.NotificationSound.NO_CHANGE, settings.notificationSound);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        File sound = File.createTempFile("sound", ".ogg");
        FileUtils.writeStringToFile(sound, "OggS", StandardCharsets.UTF_8);
        // Returns a file Uri as the chooser's result; the file starts with "OggS".
        shadowOf(activity).receiveResult(chooser, MainActivity.RESULT_OK, new Intent().setData(Uri.fromFile(sound)));
        idle();
        // Re-read from the fragment so the next assertions see the state after the result was
        // handled.
        settings = fragment.getCloneSettings();
        assertEquals(CloneSettings.NotificationSound.CUSTOM, settings.notificationSound);
        assertEquals("array000e 3", summary("str01d0"));
        // The chosen file's bytes are copied unchanged into the clone's NOTIFICATION_SOUND asset.
        assertEquals("OggS", IOUtils.toString(fragment.getAssetProvider().getInputStream(AssetPaths.NOTIFICATION_SOUND), StandardCharsets.UTF_8));
    }
    @Test
    public void timeoutsAreStoredInMillisecondsAndShownInTheirLargestUnit() throws Exception {
        // 120000 ms is a whole 2 minutes, so the summary shows minutes. A value that is not a
        // whole number of minutes, such as 30000, shows as seconds.
        open("{\"notificationSnoozeTimeout\":120000}");
        assertEquals("str01d1", summary("str01d2"));
        assertEquals("2 minutes", summary("str01cc"));
        AlertDialog dialog = click("str01d2");
        ((EditText) dialog.findViewById(R.id.value)).setText("30");
        // With the timeout at zero the dialog opens with seconds as its unit, so "30" is stored as
        // 30 × 1000 = 30000 ms.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(30000, settings.notificationTimeout);
        assertEquals("30 seconds", summary("str01d2"));
        assertTrue(checked("str01d2"));

        dialog = click("str01cc");
        assertEquals("2", ((EditText) dialog.findViewById(R.id.value)).getText().toString());
        // For the 120000 ms snooze timeout, the dialog reopens with value 2 and unit position 1,
        // the minutes entry.
        assertEquals(1, ((Spinner) dialog.findViewById(R.id.unit)).getSelectedItemPosition());
        ((EditText) dialog.findViewById(R.id.value)).setText("");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, settings.notificationSnoozeTimeout);
        assertEquals("str01cb", summary("str01cc"));
        assertFalse(checked("str01cc"));
    }

    @Test
    public void filterToastAndQuietTimeDialogsStoreWhatIsEntered() throws Exception {
        open("{}");
        assertEquals("str01c0", summary("str01c1"));
        AlertDialog dialog = click("str01c1");
        ((CheckBox) dialog.findViewById(R.id.blockAll)).setChecked(true);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(settings.blockAllNotifications && checked("str01c1"));

        dialog = click("str025b");
        ((EditText) dialog.findViewById(R.id.filter)).setText(" spam ");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("spam", settings.toastFilter);
        assertTrue(checked("str025b") && !settings.blockAllToasts);

        assertEquals("", summary("str01ca"));
        dialog = click("str01ca");
        ((CheckBox) dialog.findViewById(R.id.enabled)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.start)).setText("24:00");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Invalid value", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.notificationQuietTime || checked("str01ca"));
        dialog = click("str01ca");
        ((CheckBox) dialog.findViewById(R.id.enabled)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.start)).setText("23:30");
        ((EditText) dialog.findViewById(R.id.end)).setText("6:05");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("23:30 - 06:05", summary("str01ca"));
        assertTrue(checked("str01ca"));
    }

    @Test
    public void colourPickerStoresTheColourShownInTheRowSwatch() throws Exception {
        open("{}");
        AlertDialog dialog = click("str01be");
        custom(dialog, 0, 0, 2).performClick();
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // The colour field is a nullable Integer, null when no colour is set, so the cast unboxes
        // it for comparison.
        assertEquals(0xFFF44336, (int) settings.notificationColor);
        assertEquals(0xFFF44336, swatch("str01be"));

        dialog = click("str01be");
        ((EditText) custom(dialog, 0, 1)).setText("nope");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Invalid colour", ShadowToast.getTextOfLatestToast());
        assertEquals(0xFFF44336, (int) settings.notificationColor);

        // using the status bar colour turns the picker off
        dialog = click("str01be");
        ((CheckBox) custom(dialog, 0, 2, 0)).setChecked(true);
        // Ticking the status bar option disables the colour text field.
        assertFalse(custom(dialog, 0, 1).isEnabled());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(settings.notificationColorUseStatusBarColor);

        // The neutral button clears both the colour and the status bar option.
        press(click("str01be"), DialogInterface.BUTTON_NEUTRAL);
        assertNull(settings.notificationColor);
        assertFalse(settings.notificationColorUseStatusBarColor);
    }

    @Test
    public void categoriesAndLightsAreChosenFromTheirLists() throws Exception {
        open("{\"notificationCategories\":[\"call\"]}");
        assertTrue(checked("str0322"));
        AlertDialog dialog = click("str0322");
        // Each tap toggles one of the first two items. Afterwards the preset "call" is gone and
        // only "msg" remains, so one tap removed "call" and the other added "msg".
        dialog.getListView().performItemClick(null, 0, 0);
        dialog.getListView().performItemClick(null, 1, 0);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("msg"), settings.notificationCategories);

        assertEquals("str0171", summary("str01c6"));
        dialog = click("str01c6");
        // Each tap picks an entry in a different row of the lights layout; the indices chosen
        // appear in the summary below.
        ViewGroup lights = custom(dialog, 0, 0);
        ((ViewGroup) lights.getChildAt(2)).getChildAt(2).performClick();
        ((ViewGroup) lights.getChildAt(4)).getChildAt(1).performClick();
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(CloneSettings.NotificationLightsColor.WHITE, settings.defaultNotificationLights.notificationLightsColor);
        assertEquals("array0003 2, array0002 1", summary("str01c6"));
        assertTrue(checked("str01c6"));
    }

    @Test
    public void textReplacementsAreListedAddedAndRemoved() throws Exception {
        open("{\"notificationTextReplacements\":[{\"replace\":\"a\",\"with\":\"b\",\"replaceInTitle\":true},"
                + "{\"replace\":\"c\",\"with\":\"d\"}]}");
        assertTrue(checked("str0348"));
        AlertDialog dialog = click("str0348");
        ViewGroup form = custom(dialog, 0, 0);
        ViewGroup rows = (ViewGroup) form.getChildAt(0);
        assertEquals("a \u2192 b", ((TextView) rows.getChildAt(0)).getText().toString());
        // Two entries give three children: one row for each entry plus one more.
        assertEquals(3, rows.getChildCount());
        // Clicking a row loads its entry into the editor, so the field shows "a".
        rows.getChildAt(0).performClick();
        assertEquals("a", ((EditText) form.getChildAt(1)).getText().toString());
        ((ViewGroup) form.getChildAt(5)).getChildAt(1).performClick();
        ((EditText) form.getChildAt(1)).setText("e");
        ((CheckBox) ((ViewGroup) form.getChildAt(4)).getChildAt(0)).setChecked(false);
        ((ViewGroup) form.getChildAt(5)).getChildAt(0).performClick();
        assertEquals("e \u2192 ", ((TextView) rows.getChildAt(1)).getText().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, settings.notificationTextReplacements.size());
        assertEquals("c", settings.notificationTextReplacements.get(0).replace);
        CloneSettings.Replacement added = settings.notificationTextReplacements.get(1);
        assertEquals("e", added.replace);
        assertFalse(added.replaceInTitle);
        // Only the title box was unticked, so the content box keeps its ticked state.
        assertTrue(added.replaceInContent);
    }
}
