/*
 * Opens the clone settings screen on a settings JSON and works the display rows through their
 * dialogs. Each step checks both the CloneSettings fields and what the rows show: summaries,
 * ticks, hidden rows and colour swatches. Dialog widgets are reached by view id or by child
 * position in the custom view, and since some dialogs lead into others, each click on a list is
 * followed by idle() before results are read. File-picking rows are answered by feeding a file URI
 * back to the activity's result, and the stored font is read back from the asset provider.
 */
package com.pelteto.appclone.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The display options of setting/ on the clone settings screen, used through their rows and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class DisplayOptionsTest extends SettingsScreen {
    @Test
    public void fontScaleIsEditedAsAPercentAndOutOfRangeIsRefused() throws Exception {
        open("{}");
        AlertDialog dialog = click("str00fe");
        EditText percent = dialog.findViewById(R.id.percent);
        // With the default scale the field shows the whole percent, 100.
        assertEquals("100", percent.getText().toString());
        percent.setText("85");
        ok(dialog);
        // 85 becomes 85 / 100 = 0.85f, and the summary shows it as 85 with a percent sign.
        assertEquals(0.85f, settings.fontScale, 0);
        assertEquals("85%", summary("str00fe"));

        // 20 is below the accepted range, so fontScale keeps 0.85f and the toast states the range.
        dialog = click("str00fe");
        ((EditText) dialog.findViewById(R.id.percent)).setText("20");
        ok(dialog);
        assertEquals(0.85f, settings.fontScale, 0);
        assertEquals("Percent from 50 to 300", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void floatingAppAndFreeFormWindowHideAndClearTheOtherWindowOptions() throws Exception {
        // The JSON stores the flags and the navigation bar colour that switching to a floating app
        // must clear.
        open("{\"multiWindow\":true,\"multiWindowNoPause\":true,\"largerAspectRatios\":true,\"navigationBarColor\":-1}");
        assertTrue(titles().contains("str0100") && titles().contains("str01b1"));
        AlertDialog dialog = click("str00fc");
        ((CheckBox) dialog.findViewById(R.id.floatingApp)).setChecked(true);
        ok(dialog);
        assertTrue(settings.floatingApp);
        // All four rows leave the list once floatingApp is on.
        for (String hidden : new String[] {"str0100", "str01b1", "str01af", "str0195"}) {
            assertFalse(hidden, titles().contains(hidden));
        }
        assertFalse(settings.multiWindow || settings.multiWindowNoPause || settings.largerAspectRatios || titles().contains("str01b4"));
        // navigationBarColor is cleared to null rather than merely hidden.
        assertNull(settings.navigationBarColor);

        // A fresh open with freeFormWindow stored already hides the floating app, str01b1 and
        // status bar colour rows, and clears multiWindow and statusBarColor, with no click
        // involved.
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
        // Ticking prevent unticks immersive inside the dialog, so the two boxes are never both
        // ticked, and OK stores that state.
        assertFalse(immersive.isChecked());
        ok(dialog);
        assertTrue(settings.preventImmersiveMode && !settings.immersiveMode);

        dialog = click("str022f");
        ((Spinner) dialog.findViewById(R.id.rotationLock)).setSelection(2);
        ((CheckBox) dialog.findViewById(R.id.forceRotationLockUsingOverlay)).setChecked(true);
        ok(dialog);
        assertEquals(CloneSettings.RotationLock.LANDSCAPE, settings.rotationLock);
        assertEquals("array000f 2", summary("str022f"));
    }

    @Test
    public void welcomeMessageAndLanguage() throws Exception {
        open("{}");
        AlertDialog dialog = click("str0274");
        ((EditText) dialog.findViewById(R.id.welcomeMessageHtml)).setText("<b>Hi</b>");
        ok(dialog);
        // The HTML is stored exactly as typed, tags included.
        assertEquals("<b>Hi</b>", settings.welcomeMessageHtml);

        // the default entry, then the device's locales; a locale stores its key and shows the notice
        dialog = click("str0193");
        assertEquals("str0159", dialog.getListView().getItemAtPosition(0).toString());
        // Index 1 is the first locale the runtime offers; the test reads its text instead of
        // assuming a particular locale.
        String locale = dialog.getListView().getItemAtPosition(1).toString();
        dialog.getListView().performItemClick(null, 1, 0);
        idle();
        // The stored key is only checked to be non-empty, while the summary must equal the label
        // that was clicked.
        assertFalse(settings.language.isEmpty());
        assertEquals(locale, summary("str0193"));
        assertEquals("str0192", message());
    }

    @Test
    public void colourOptionsShowTheirColourInTheSwatchAndClearIt() throws Exception {
        open("{}");
        AlertDialog dialog = click("str0247");
        ((EditText) custom(dialog, 0, 1)).setText("FF112233");
        ok(dialog);
        assertEquals(0xFF112233, (int) settings.statusBarColor);
        assertEquals(0xFF112233, swatch("str0247"));

        // the toolbar follows the status bar colour while its box is ticked, which turns its own picker off
        dialog = click("str025c");
        // Child 2 is the follow-the-status-bar box, and ticking it greys the colour field at child
        // 1.
        CheckBox useStatusBarColor = custom(dialog, 0, 2);
        useStatusBarColor.setChecked(true);
        assertFalse(custom(dialog, 0, 1).isEnabled());
        ok(dialog);
        assertTrue(settings.toolbarColorUseStatusBarColor);
        // The toolbar swatch shows the status bar colour, although no toolbar colour of its own
        // was entered.
        assertEquals(0xFF112233, swatch("str025c"));

        // The neutral button clears the colour: statusBarColor becomes null and both swatches read
        // 0, the toolbar's because it follows the status bar.
        press(click("str0247"), DialogInterface.BUTTON_NEUTRAL);
        assertNull(settings.statusBarColor);
        assertEquals(0, swatch("str0247"));
        assertEquals(0, swatch("str025c"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changeDefaultFontStoresAFontFileAndRefusesOtherFiles() throws Exception {
        open("{}");
        // The real font comes from the robolectric.nativeruntime.fontdir folder, which the test
        // reads under native graphics mode.
        File font = new File(System.getProperty("robolectric.nativeruntime.fontdir"), "Roboto-Regular.ttf");
        // The file has a .ttf name but plain text inside, so the extension alone must not be
        // enough for it to be accepted.
        File notAFont = File.createTempFile("font", ".ttf");
        FileUtils.writeStringToFile(notAFont, "no font", StandardCharsets.UTF_8);
        // The refused file goes first, so changeDefaultFont is false after it and true after the
        // real font, as picked == font expects.
        for (File picked : new File[] {notAFont, font}) {
            // OK on the row's dialog starts the activity whose result carries the picked file.
            ok(click("str007f"));
            Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(chooser, MainActivity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            idle();
            assertEquals(picked == font, settings.changeDefaultFont);
        }
        assertEquals("str0137", ShadowToast.getTextOfLatestToast());
        assertTrue(checked("str007f"));
        // The stored asset must match the picked font byte for byte.
        try (InputStream stored = fragment.getAssetProvider().getInputStream(AssetPaths.DEFAULT_FONT)) {
            assertTrue(IOUtils.contentEquals(new FileInputStream(font), stored));
        }
    }
}
