/*
 * Robolectric tests for MainActivity's list of cloned apps. They cover its sections and empty
 * state, the actions in a row's popup menu, batch actions in action mode, InfoDialog's
 * don't-show-again behaviour and the two-pane layout on wide screens. started() turns every intent
 * started since its last call into one line, unwrapping choosers, and popup items are found by
 * their text.
 */
package com.pelteto.appclone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ActionMode;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.appcloner.gt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import util.ActionModeHelper;
import util.appcompat.InfoDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClonedAppsListTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ListView list;

    private void start() {
        // The controller is kept so a test can recreate the activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        list = StartApp.findList(activity.findViewById(R.id.master));
    }

    /** The intents started since the last call, newest first, unwrapped from their chooser. */
    private String started() {
        StringBuilder started = new StringBuilder();
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // A chooser carries the real intent in EXTRA_INTENT, while plain intents are printed
            // as they are.
            Intent shown = intent.hasExtra(Intent.EXTRA_INTENT) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
            ArrayList<Uri> streams = shown.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            // Prints the action, then the class name, data, APK count and package_name extra when
            // each is present, ending with a semicolon. For example: "android.intent.action.DELETE
            // package:org.example.notes.clone1;".
            started.append(shown.getAction()).append(shown.getComponent() != null ? " " + shown.getComponent().getClassName() : "")
                    .append(shown.getData() != null ? " " + shown.getData() : "").append(streams != null ? " " + streams.size() + " APKs" : "")
                    .append(shown.getExtras() != null && shown.getExtras().containsKey("package_name") ? " " + shown.getStringExtra("package_name") : "").append(';');
        }
        return started.toString();
    }

    @Test
    public void listsSectionsInOrderAndLeavesOutOtherApps() throws Exception {
        StartApp.installClones();
        start();
        // One clone can appear in several sections; Maps Travel is listed under Updates, Recently
        // installed and Cloned apps.
        assertEquals("[Starred]\n  Notes Private (org.example.notes.clone1, version 5)\n"
                + "[Updates] <Update all>\n  Chat Work (org.example.chat.clone1, version 10) <Update>\n  Maps Travel (org.example.maps.clone1, version 1) <Update>\n"
                + "[Recently installed]\n  Maps Travel (org.example.maps.clone1, version 1)\n"
                + "[Cloned apps]\n  Chat Work (org.example.chat.clone1, version 10)\n  Maps Travel (org.example.maps.clone1, version 1)\n  Notes Private (org.example.notes.clone1, version 5)\n",
                StartApp.describe(activity));
    }

    @Test
    public void showsEmptyViewWithoutClones() {
        start();
        // With no clones, the description is the empty view's text.
        assertEquals("(empty) No cloned apps installed", StartApp.describe(activity));
        assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());
    }

    /** Opens the action menu of row 1 (Notes Private, starred) and clicks the item titled title. */
    private void clickMenuItem(String title) {
        // Row 0 is the Starred header, so row 1 is Notes Private.
        list.getChildAt(1).findViewById(R.id.menuSettings).performClick();
        ArrayList<View> items = new ArrayList<>();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewsWithText(items, title, View.FIND_VIEWS_WITH_TEXT);
        items.get(0).performClick();
        // Advances the clock by 100 ms, so work the click schedules with a delay also runs.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void popupActionsDoWhatTheySay() throws Exception {
        StartApp.installClones();
        start();
        String pkg = "org.example.notes.clone1";
        // Each of these five actions starts one intent, and started() later lists them newest
        // first.
        for (String title : new String[]{"Launch", "Uninstall", "App info", "Preferences editor", "Share"}) {
            clickMenuItem(title);
        }
        // The order is reversed from the clicks. Share gives one APK, the editor has a null action
        // plus the package extra, and Launch targets the clone's Main activity.
        assertEquals("android.intent.action.SEND_MULTIPLE 1 APKs;"
                + "null " + PreferencesEditorActivity.class.getName() + " " + pkg + ";android.settings.APPLICATION_DETAILS_SETTINGS package:" + pkg
                + ";android.intent.action.DELETE package:" + pkg + ";android.intent.action.MAIN " + pkg + ".Main;", started());
        clickMenuItem("Report app issue");
        // The report text holds the clone's package and then the original's, one per line.
        assertEquals(pkg + "\norg.example.notes", shadowOf(activity).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        clickMenuItem("Save");
        ShadowActivity.IntentForResult save = shadowOf(activity).getNextStartedActivityForResult();
        // The suggested file name is the label, the version 5 and ".apk".
        assertEquals("Notes Private 5.apk", save.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TITLE));
        File saved = new File(Files.createTempDirectory("saved").toFile(), "saved.apk");
        // The result's data Uri points at a temporary file, so the written APK can be read back.
        shadowOf(activity).receiveResult(save.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(saved)));
        ShadowLooper.idleMainLooper();
        // Compared as text with the content the installed example APK is expected to hold.
        assertEquals("APK of " + pkg, new String(Files.readAllBytes(saved.toPath())));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        clickMenuItem("Clone settings");
        // Clone settings is pushed as one back stack entry.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        // The list stays added behind the settings, so the recreated activity has it again.
        assertNotNull(controller.recreate().get().fragments.masterFragment);
    }

    @Test
    public void actionModeActsOnSelectedApps() throws Exception {
        StartApp.installClones();
        start();
        // Read by reflection because the fragment keeps the helper private.
        ActionModeHelper<AppEntry> helper = ReflectionHelpers.getField(activity.fragments.masterFragment, "mActionModeHelper");
        // Long-clicking the header at row 0 must not start action mode.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        assertFalse(helper.isActive());
        // Notes Private (starred), Chat Work (updates) and Chat Work again (cloned apps): two apps.
        int[][] selections = {{1, 3, 8}, {1, 3, 8}, {1}, {1, 3}};
        // Each round selects rows, runs one action and expects the mode to end. Row 8 is Chat Work
        // under Cloned apps, so {1, 3, 8} selects only two distinct apps.
        int[] actions = {R.id.action_share, R.id.action_uninstall, R.id.action_save, R.id.action_save};
        // Duplicate selections collapse: sharing sends 2 APKs, and uninstall starts one delete per
        // app. Saving one app asks for a document, while saving two asks for a folder.
        String[] expected = {"android.intent.action.SEND_MULTIPLE 2 APKs;", "android.intent.action.DELETE package:org.example.chat.clone1;android.intent.action.DELETE package:org.example.notes.clone1;",
                Intent.ACTION_CREATE_DOCUMENT + ";", Intent.ACTION_OPEN_DOCUMENT_TREE + ";"};
        for (int i = 0; i < actions.length; i++) {
            for (int position : selections[i]) {
                list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, position);
            }
            ReflectionHelpers.<ActionMode>getField(helper, "actionMode").getMenu().performIdentifierAction(actions[i], 0);
            // Every action must close the mode, so the next round starts with a fresh selection.
            assertFalse(helper.isActive());
            assertEquals(expected[i], started());
        }
    }

    @Test
    public void infoDialogIsSkippedOnceDontShowAgainIsChecked() {
        start();
        // An array lets the lambda count runs of the positive button.
        int[] runs = {0};
        for (int i = 0; i < 2; i++) {
            // Both rounds use the same key; in the first round the check box sets it.
            AlertDialog dialog = new InfoDialog(activity, "key", R.string.info_dialog_option).setMessage(R.string.export_import_app_data_info)
                    .setPositiveButton(android.R.string.ok, (d, which) -> runs[0]++).show();
            if (i == 0) {
                ArrayList<View> checkBox = new ArrayList<>();
                dialog.getWindow().getDecorView().findViewsWithText(checkBox, "Don't show again", View.FIND_VIEWS_WITH_TEXT);
                ((CheckBox) checkBox.get(0)).setChecked(true);
                // OK runs the listener once. The second show() then calls the listener directly
                // and returns null, which makes two runs.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                ShadowLooper.idleMainLooper();
            } else {
                assertNull(dialog);
            }
        }
        assertEquals(2, runs[0]);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void twoPaneShowsDetailBesideList() throws Exception {
        StartApp.installClones();
        start();
        list.performItemClick(list.getChildAt(1), 1, 1);
        ShadowLooper.idleMainLooper();
        // The detail fragment receives the package through its package_name argument.
        assertEquals("org.example.notes.clone1", activity.getSupportFragmentManager().findFragmentById(R.id.detail).getArguments().getString("package_name"));
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
