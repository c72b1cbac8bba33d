/*
 * Drives the clone settings screen under Robolectric through the helpers inherited from
 * SettingsScreen. Each test first calls open with a settings JSON, and only after that uses
 * fragment, list and activity. It then clicks rows, answers dialogs and reads back both the
 * CloneSettings object and the rows' titles, ticks and summaries. Together the tests cover how
 * stored values are shown, how a click flips a value along with the rows that depend on it,
 * single-choice list rows, search with starring, and the settings menu that saves, sets as default
 * or copies the settings as JSON.
 */
package com.pelteto.appclone.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.SearchView;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.MainActivity;
import com.pelteto.appclone.SettingsScreen;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CloneSettingsScreenTest extends SettingsScreen {
    @Test
    public void showsTheValuesStoredInTheCloneApk() throws Exception {
        // Three booleans are stored, and the assertions below read how each one surfaces: as a
        // ticked box, as a greyed row, or as a row missing from the list.
        open("{\"disableLogcatLogging\":true,\"disableCameras\":true,\"allowScreenshots\":true}");
        assertTrue(checked("str03eb"));
        assertFalse(checked("str029c"));
        // isEnabled() false greys the device admin row, isAvailable() false hides prevent screenshots
        assertFalse(row("str00b1").isEnabled());
        // titles() lists only the rows currently shown, so a hidden row is detected by its absence
        // rather than by a disabled state.
        assertTrue(titles().contains("str0393"));
        assertFalse(titles().contains("str0207"));
    }

    @Test
    public void clickingRowsChangesTheSettingsAndTheRowsThatDependOnThem() throws Exception {
        open("{\"confirmExit\":true,\"autoRemoveFromRecents\":true,\"disableCameras\":true}");
        // settings is fetched once and asserted on after later clicks, so the screen is expected
        // to change this same object in place.
        CloneSettings settings = fragment.getCloneSettings();
        // A plain switch row toggles with no dialog, and a second click must bring both the field
        // and the tick back to false.
        click("str029c");
        assertTrue(settings.disableCalendarAccess && checked("str029c"));
        click("str029c");
        assertFalse(settings.disableCalendarAccess || checked("str029c"));

        // switching on a row with a description asks first; cancel keeps it off
        click("str0205");
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(settings.pressBackAgainToExit);
        click("str0205");
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(settings.pressBackAgainToExit && checked("str0205"));
        // confirmExit was true in the JSON; switching str0205 on clears it and unticks the str0091
        // row, so the two settings exclude each other.
        assertFalse(settings.confirmExit || checked("str0091"));

        // disableCameras is stored as true, which greys str00b1, and the click on that greyed row
        // leaves disableDeviceAdmin false.
        click("str00b1");
        assertFalse(settings.disableDeviceAdmin);

        // a notice shown before the confirmation is not shown again once OK switches on
        int shown = ShadowDialog.getShownDialogs().size();
        click("str03ef");
        ok();
        // One click plus one ok() must add exactly two dialogs, the notice and the confirmation; a
        // third would mean the notice came back.
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
        assertTrue(settings.disablePermissionPrompts && checked("str03ef"));

        // autoRemoveFromRecents is true from the JSON and str00ec is enabled; switching
        // freeFormWindow on hides str0058, greys str00ec and clears autoRemoveFromRecents.
        assertTrue(titles().contains("str0058") && row("str00ec").isEnabled());
        click("str0100");
        assertTrue(settings.freeFormWindow);
        assertFalse(titles().contains("str0058") || row("str00ec").isEnabled() || settings.autoRemoveFromRecents);
    }

    @Test
    public void listRowsChooseOneValue() throws Exception {
        open("{}");
        click("str0036");
        AlertDialog dialog = dialog();
        // Position 1 picks the second entry, which the screen maps to AllowBackup.ENABLE; the
        // summary then shows that entry's text, "array0000 1".
        dialog.getListView().performItemClick(null, 1, 0);
        // idle() is called after every simulated click and before any assertion, so work posted by
        // the click has run.
        idle();
        assertEquals(CloneSettings.AllowBackup.ENABLE, fragment.getCloneSettings().allowBackup);
        assertEquals("array0000 1", summary("str0036"));
        assertTrue(checked("str0036"));

        // an action that takes a parameter asks for it; the up+down row depends on the up row
        click("str04c4");
        // Position 3 selects LAUNCH_APP, which opens a second dialog whose custom child 0 is the
        // text field for the parameter.
        dialog().getListView().performItemClick(null, 3, 0);
        idle();
        ((EditText) custom(dialog(), 0)).setText("org.example");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(CloneSettings.Action.LAUNCH_APP, fragment.getCloneSettings().volumeUpKeyAction);
        // The summary joins the action's label with its parameter, and the str04c3 row is greyed
        // once volume up has an action.
        assertEquals("Launch app: org.example", summary("str04c4"));
        assertFalse(row("str04c3").isEnabled());
    }

    @Test
    public void searchFiltersRowsAndLongPressStarsThem() throws Exception {
        open("{}");
        ((SearchView) activity.findViewById(R.id.searchView)).setQuery("STR029C", false);
        idle();
        // Two rows remain, with the match at index 1 below one other row.
        assertEquals(2, list.getCount());
        assertEquals("str029c", titles().get(1));

        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        idle();
        ((SearchView) activity.findViewById(R.id.searchView)).setQuery("", false);
        idle();
        // With the query cleared, a Starred options section heads the list; the starred row also
        // stays in its own section further down, which lastIndexOf > 3 checks.
        assertEquals("[Starred options, str029c, Device]", titles().subList(0, 3).toString());
        assertTrue(titles().lastIndexOf("str029c") > 3);

        // Position 1 is now the starred copy; long-pressing it again unstars it, the section
        // disappears and Device comes first.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        idle();
        assertEquals("Device", titles().get(0));
    }

    /**
     * Opens the popup from the fragment's menuSettings view and picks the entry by its text, so
     * callers pass the resolved string.
     */
    private void chooseFromSettingsMenu(String item) {
        fragment.getView().findViewById(R.id.menuSettings).performClick();
        chooseFromPopup(item);
    }

    @Test
    public void settingsMenuSavesSetsDefaultAndCopiesTheSettings() throws Exception {
        // The stored values include a float, a colour int, a list and a nested object, so the save
        // round trip checks each kind of field.
        open("{\"muteMic\":true,\"fontScale\":1.5,\"notificationColor\":-16777216,\"removePermissions\":[\"a\"],"
                + "\"notificationTextReplacements\":[{\"replace\":\"x\",\"replaceInTitle\":true}]}");
        // json is the reference for all three menu actions: the saved file, the stored default and
        // the clipboard text must each equal it.
        String json = fragment.getCloneSettings().toJson();

        chooseFromSettingsMenu(activity.getString(R.string.save_settings_file));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("settings", ".json");
        // Answering the started activity with RESULT_OK and a temp file's URI makes the screen
        // write the settings into that file.
        shadowOf(activity).receiveResult(chooser, MainActivity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        CloneSettings saved = CloneSettings.fromJson(FileUtils.readFileToString(file, StandardCharsets.UTF_8));
        // Comparing the reread object's toJson rather than the raw file text requires the same
        // values, not the same formatting.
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
