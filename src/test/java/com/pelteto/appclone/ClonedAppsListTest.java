package com.pelteto.appclone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ActionMode;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.appcloner.gt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import util.ActionModeHelper;
import util.appcompat.InfoDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClonedAppsListTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void listsSectionsInOrderAndLeavesOutOtherApps() throws Exception {
        StartApp.installClones();
        assertEquals("[Starred]\n  Notes Private (org.example.notes.clone1, version 5)\n"
                + "[Updates] <Update all>\n  Chat Work (org.example.chat.clone1, version 10) <Update>\n  Maps Travel (org.example.maps.clone1, version 1) <Update>\n"
                + "[Recently installed]\n  Maps Travel (org.example.maps.clone1, version 1)\n"
                + "[Cloned apps]\n  Chat Work (org.example.chat.clone1, version 10)\n  Maps Travel (org.example.maps.clone1, version 1)\n  Notes Private (org.example.notes.clone1, version 5)\n",
                StartApp.describe(start()));
    }

    @Test
    public void showsEmptyViewWithoutClones() {
        MainActivity activity = start();
        assertEquals("(empty) No cloned apps installed", StartApp.describe(activity));
        assertEquals(View.VISIBLE, StartApp.findList(activity.findViewById(R.id.master)).getEmptyView().getVisibility());
    }

    /** Opens the action menu of the second row (Notes Private, starred) and clicks the item titled title. */
    private ShadowActivity clickMenuItem(MainActivity activity, String title) {
        ListView list = StartApp.findList(activity.findViewById(R.id.master));
        list.getChildAt(1).findViewById(R.id.menuSettings).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ArrayList<View> items = new ArrayList<>();
        popup.getContentView().findViewsWithText(items, title, View.FIND_VIEWS_WITH_TEXT);
        items.get(0).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity);
    }

    @Test
    public void popupActionsStartTheirIntents() throws Exception {
        StartApp.installClones();
        MainActivity activity = start();
        String pkg = "org.example.notes.clone1";
        assertEquals(pkg + ".Main", clickMenuItem(activity, "Launch").getNextStartedActivity().getComponent().getClassName());
        Intent uninstall = clickMenuItem(activity, "Uninstall").getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE + " package:" + pkg, uninstall.getAction() + " " + uninstall.getData());
        assertEquals("package:" + pkg, clickMenuItem(activity, "App info").getNextStartedActivity().getDataString());
        Intent editor = clickMenuItem(activity, "Preferences editor").getNextStartedActivity();
        assertEquals(PreferencesEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(pkg, editor.getStringExtra("package_name"));
        Intent share = clickMenuItem(activity, "Share").getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.pelteto.appclone.files/root", streams.get(0).toString().substring(0, 41));
        Intent report = clickMenuItem(activity, "Report app issue").getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(pkg + "\norg.example.notes", report.getStringExtra(Intent.EXTRA_TEXT));

        ShadowActivity.IntentForResult save = clickMenuItem(activity, "Save").getNextStartedActivityForResult();
        Intent create = save.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT + " Notes Private 5.apk", create.getAction() + " " + create.getStringExtra(Intent.EXTRA_TITLE));
        Uri target = Uri.parse("content://documents/saved.apk");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(target, saved);
        shadowOf(activity).receiveResult(save.intent, Activity.RESULT_OK, new Intent().setData(target));
        assertEquals("APK of " + pkg, saved.toString());

        clickMenuItem(activity, "Clone settings");
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** The intents started since the last call, newest first, unwrapped from their chooser. */
    private String started(MainActivity activity) {
        StringBuilder started = new StringBuilder();
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            Intent shown = intent.hasExtra(Intent.EXTRA_INTENT) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
            ArrayList<Uri> streams = shown.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            started.append(shown.getAction()).append(shown.getData() != null ? " " + shown.getData() : "")
                    .append(streams != null ? " " + streams.size() : "").append(';');
        }
        return started.toString();
    }

    @Test
    public void actionModeActsOnSelectedApps() throws Exception {
        StartApp.installClones();
        MainActivity activity = start();
        ListView list = StartApp.findList(activity.findViewById(R.id.master));
        ActionModeHelper<AppEntry> helper = ReflectionHelpers.getField(activity.fragments.masterFragment, "mActionModeHelper");
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        assertFalse(helper.isActive());
        // Notes Private (starred), Chat Work (updates) and Chat Work again (cloned apps): two apps.
        int[][] selections = {{1, 3, 8}, {1, 3, 8}, {1}, {1, 3}};
        int[] actions = {R.id.action_share, R.id.action_uninstall, R.id.action_save, R.id.action_save};
        String[] expected = {Intent.ACTION_SEND_MULTIPLE + " 2;",
                Intent.ACTION_DELETE + " package:org.example.chat.clone1;" + Intent.ACTION_DELETE + " package:org.example.notes.clone1;",
                Intent.ACTION_CREATE_DOCUMENT + ";", Intent.ACTION_OPEN_DOCUMENT_TREE + ";"};
        for (int i = 0; i < actions.length; i++) {
            for (int position : selections[i]) {
                list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, position);
            }
            ActionMode mode = ReflectionHelpers.getField(helper, "actionMode");
            mode.getMenu().performIdentifierAction(actions[i], 0);
            assertFalse(helper.isActive());
            assertEquals(expected[i], started(activity));
        }
    }

    @Test
    public void infoDialogIsSkippedOnceDontShowAgainIsChecked() {
        MainActivity activity = start();
        int[] runs = {0};
        for (int i = 0; i < 2; i++) {
            AlertDialog dialog = new InfoDialog(activity, "key", R.string.info_dialog_option).setMessage(R.string.export_import_app_data_info)
                    .setPositiveButton(android.R.string.ok, (d, which) -> runs[0]++).show();
            if (i == 0) {
                ArrayList<View> checkBox = new ArrayList<>();
                dialog.getWindow().getDecorView().findViewsWithText(checkBox, "Don't show again", View.FIND_VIEWS_WITH_TEXT);
                ((CheckBox) checkBox.get(0)).setChecked(true);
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
        MainActivity activity = start();
        ListView list = StartApp.findList(activity.findViewById(R.id.master));
        list.performItemClick(list.getChildAt(1), 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("org.example.notes.clone1", activity.getSupportFragmentManager().findFragmentById(R.id.detail).getArguments().getString("package_name"));
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
