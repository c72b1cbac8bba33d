/*
 * Robolectric tests for updating clones. Each test installs originals and their clones as small
 * zips and starts MainActivity. It triggers an update from a row's popup, from the Update all
 * button or from action mode, then summarises the run with awaitRun as one string. That string
 * holds the progress dialog's state and title, each installer intent with the entries of the APK
 * it points at, which of two toast texts were shown, and the total toast count.
 */
package com.pelteto.appclone;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.support.v7.view.ActionMode;
import android.view.View;
import android.widget.ListView;

import com.appcloner.gt.R;
import com.pelteto.appclone.assets.AssetProvider.AssetPaths;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTaskTest {
    private MainActivity activity;
    private ListView list;

    /** Installs org.example.NAME (version 2; none for 0) holding classes.dex, and its clone (version 1) holding its settings. */
    private static void installClone(String name, int originalVersion) throws Exception {
        String original = "org.example." + name;
        if (originalVersion > 0) {
            // The original's APK holds only classes.dex, so an APK built from it carries that
            // entry alongside the clone's settings.
            zip(StartApp.install(original, name, originalVersion, null, 0), "classes.dex", "dex of " + name);
        }
        // The clone is version 1, below the original's version 2.
        zip(StartApp.install(original + ".clone", name + " Clone", 1, original, 0), AssetPaths.CLONE_SETTINGS.path, "settings of " + name);
    }

    private static void zip(ApplicationInfo app, String entry, String text) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(app.sourceDir))) {
            out.putNextEntry(new ZipEntry(entry));
            // getBytes uses the platform charset while awaitRun decodes UTF-8; the two agree for
            // these ASCII texts.
            out.write(text.getBytes());
        }
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = StartApp.findList(activity.findViewById(R.id.master));
    }

    /** Waits for the run to close its dialog; then its title, each APK sent to the installer with its files, and the toasts. */
    private String awaitRun() throws Exception {
        Dialog dialog = null;
        // Polls up to 500 times, 10 ms apart (about five seconds), until a dialog exists and has
        // closed. Each pass idles the main looper so posted work can proceed.
        for (int i = 0; i < 500 && (dialog == null || dialog.isShowing()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            dialog = ShadowDialog.getLatestDialog();
        }
        // A dialog still showing after the limit is reported as "open", so a timeout shows in the
        // assertion text.
        StringBuilder run = new StringBuilder(dialog.isShowing() ? "open " : "closed ").append(shadowOf(dialog).getTitle()).append(";");
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // The action and the data Uri's authority identify the installer intent and the file
            // provider.
            run.append(intent.getAction()).append(intent.getData().getAuthority());
            // FileProvider's root-path "root": the rest of the Uri's path is the file's.
            try (ZipInputStream apk = new ZipInputStream(new FileInputStream(intent.getData().getPath().substring("/root".length())))) {
                for (ZipEntry entry; (entry = apk.getNextEntry()) != null; ) {
                    // Each entry is read to its end as UTF-8. For example, the chat APK adds "
                    // classes.dex=dex of chat".
                    run.append(" ").append(entry.getName()).append("=").append(IOUtils.toString(apk, "UTF-8"));
                }
            }
            run.append(";");
        }
        // Only these two toast texts are checked, each appended when it was shown at least once.
        // The total count follows at the end.
        for (String toast : new String[]{"str0050", "str004f"}) {
            run.append(ShadowToast.showedToast(toast) ? toast : "");
        }
        return run + " " + ShadowToast.shownToastCount();
    }

    @Test
    public void updateFromMenuBuildsAndInstallsTheClone() throws Exception {
        installClone("chat", 2);
        start();
        // [Updates], Chat Clone <Update>, [Cloned apps], Chat Clone
        list.getChildAt(3).findViewById(R.id.menuSettings).performClick();
        ArrayList<View> items = new ArrayList<>();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewsWithText(items, "Update", View.FIND_VIEWS_WITH_TEXT);
        items.get(1).performClick(); // items.get(0) is the header "Update"
        // Expects one APK for the chosen clone, holding the original's dex and the clone's
        // settings, and exactly one toast.
        assertEquals("closed str0133;android.intent.action.INSTALL_PACKAGEcom.pelteto.appclone.files classes.dex=dex of chat "
                + AssetPaths.CLONE_SETTINGS.path + "=settings of chat;str0050 1", awaitRun());
    }

    @Test
    public void updateAllGoesThroughEveryClone() throws Exception {
        installClone("chat", 2);
        installClone("maps", 3);
        start();
        // Row 0 is the Updates header, whose button updates every clone listed under it.
        list.getChildAt(0).findViewById(R.id.button).performClick();
        // Maps' APK comes before chat's in the expected string, and two toasts appear in total.
        assertEquals("closed str0132;android.intent.action.INSTALL_PACKAGEcom.pelteto.appclone.files classes.dex=dex of maps " + AssetPaths.CLONE_SETTINGS.path + "=settings of maps;"
                + "android.intent.action.INSTALL_PACKAGEcom.pelteto.appclone.files classes.dex=dex of chat " + AssetPaths.CLONE_SETTINGS.path + "=settings of chat;str0050 2", awaitRun());
    }

    @Test
    public void cloneWithoutOriginalFailsAndTheRunGoesOn() throws Exception {
        installClone("chat", 2);
        // Version 0 installs no original for this clone.
        installClone("gone", 0);
        start();
        // [Updates], Chat Clone <Update>, [Cloned apps], Chat Clone, Gone Clone: update the last two in action mode.
        for (int position : new int[]{3, 4}) {
            // Long clicks on rows 3 and 4 select Chat Clone and Gone Clone in action mode.
            list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, position);
        }
        // The helper and its action mode are private, so reflection reaches them.
        Object helper = ReflectionHelpers.getField(activity.fragments.masterFragment, "mActionModeHelper");
        ReflectionHelpers.<ActionMode>getField(helper, "actionMode").getMenu().performIdentifierAction(R.id.action_update, 0);
        // Only chat's APK reaches the installer, yet the run still closes, both toast texts
        // appear, and two toasts are counted.
        assertEquals("closed str0132;android.intent.action.INSTALL_PACKAGEcom.pelteto.appclone.files classes.dex=dex of chat "
                + AssetPaths.CLONE_SETTINGS.path + "=settings of chat;str0050str004f 2", awaitRun());
    }
}
