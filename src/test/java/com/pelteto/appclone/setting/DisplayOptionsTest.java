package com.pelteto.appclone.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.Preference;
import android.preference.TwoStatePreference;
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

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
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
    private MainActivity activity;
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
        activity = Robolectric.setupActivity(MainActivity.class);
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
        assertFalse(settings.multiWindow || settings.multiWindowNoPause || settings.largerAspectRatios || titles().contains("str01b4"));
        assertNull(settings.navigationBarColor);

        open("{\"freeFormWindow\":true,\"multiWindow\":true,\"statusBarColor\":-1}");
        assertFalse(titles().contains("str00fc") || titles().contains("str01b1") || settings.multiWindow);
        assertFalse(titles().contains("str0247"));
        assertNull(settings.statusBarColor);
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
        assertFalse(settings.language.isEmpty());
        assertEquals(locale, row("str0193").getSummary().toString());
        assertEquals("str0192", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    private int swatch(String title) {
        int position = titles().indexOf(title);
        ViewGroup frame = list.getAdapter().getView(position, null, list).findViewById(android.R.id.widget_frame);
        return ((ColorDrawable) frame.getChildAt(0).getBackground()).getColor();
    }

    /** The swatches, the hex field, then the extra view. */
    private static ViewGroup picker(AlertDialog dialog) {
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0);
    }

    @Test
    public void colourOptionsShowTheirColourInTheSwatchAndClearIt() throws Exception {
        open("{}");
        AlertDialog dialog = click("str0247");
        ((EditText) picker(dialog).getChildAt(1)).setText("FF112233");
        ok(dialog);
        assertEquals(0xFF112233, (int) settings.statusBarColor);
        assertEquals(0xFF112233, swatch("str0247"));

        // the toolbar follows the status bar colour while its box is ticked, which turns its own picker off
        dialog = click("str025c");
        CheckBox useStatusBarColor = (CheckBox) picker(dialog).getChildAt(2);
        useStatusBarColor.setChecked(true);
        assertFalse(picker(dialog).getChildAt(1).isEnabled());
        ok(dialog);
        assertTrue(settings.toolbarColorUseStatusBarColor);
        assertEquals(0xFF112233, swatch("str025c"));

        click("str0247").getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(settings.statusBarColor);
        assertEquals(0, swatch("str0247"));
        assertEquals(0, swatch("str025c"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changeDefaultFontStoresAFontFileAndRefusesOtherFiles() throws Exception {
        open("{}");
        File font = new File(System.getProperty("robolectric.nativeruntime.fontdir"), "Roboto-Regular.ttf");
        File notAFont = File.createTempFile("font", ".ttf");
        FileUtils.writeStringToFile(notAFont, "no font", StandardCharsets.UTF_8);
        for (File picked : new File[] {notAFont, font}) {
            ok(click("str007f"));
            Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(chooser, MainActivity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(picked == font, settings.changeDefaultFont);
        }
        assertEquals("str0137", ShadowToast.getTextOfLatestToast());
        assertTrue(((TwoStatePreference) row("str007f")).isChecked());
        try (InputStream stored = fragment.getAssetProvider().getInputStream(AssetPaths.DEFAULT_FONT)) {
            assertTrue(IOUtils.contentEquals(new FileInputStream(font), stored));
        }
    }
}
