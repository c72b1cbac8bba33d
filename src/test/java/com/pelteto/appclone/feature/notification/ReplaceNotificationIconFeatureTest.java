/*
 * Checks the option that replaces a clone's notification icon. The settings list is filtered down
 * to that option, the option is clicked, and a source is chosen from a popup: an image file,
 * another app's launcher icon, or an icon pack. The test then reads back the PNG stored as the
 * clone's NOTIFICATION_ICON asset. The shadow package manager provides the apps, their icons and
 * the pack's resources. NATIVE graphics mode makes bitmaps encode and decode real pixels, so
 * storedIconColor can compare the first pixel with the colour that was supplied.
 */
package com.pelteto.appclone.feature.notification;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.TwoStatePreference;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.appcloner.gt.R;
import com.pelteto.appclone.MainActivity;
import com.pelteto.appclone.SettingsScreen;
import com.pelteto.appclone.StartApp;
import com.pelteto.appclone.assets.AssetProvider.AssetPaths;
import com.pelteto.appclone.fragment.MyDetailFragment;
import com.pelteto.appclone.util.AppIconEditor;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReplaceNotificationIconFeatureTest extends SettingsScreen {
    private final ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());

    /** Opens the settings screen of a clone whose APK holds empty settings, filtered to this option. */
    private void open() {
        open("{}");
        ((SearchView) activity.findViewById(R.id.searchView)).setQuery("str032d", false);
        idle();
    }

    private void clickOption() {
        list.performItemClick(list, 1, 0);
        idle();
    }

    private boolean optionChecked() {
        // Needs both the switch on screen and the stored setting to be on.
        return ((TwoStatePreference) list.getItemAtPosition(1)).isChecked() && fragment.getCloneSettings().replaceNotificationIcon;
    }

    private void chooseFromDialog(String text) {
        ListView items = dialog().getListView();
        for (int i = 0; i < items.getCount(); i++) {
            // Compares the text each row would render. getView with a null convertView builds a
            // fresh row view.
            if (text.contentEquals(((TextView) items.getAdapter().getView(i, null, items)).getText())) {
                items.performItemClick(null, i, 0);
                idle();
                return;
            }
        }
        fail(text + " not listed");
    }

    /** The stored icon's first pixel, after checking it is a PNG. */
    private int storedIconColor() throws Exception {
        byte[] png;
        try (InputStream in = fragment.getAssetProvider().getInputStream(AssetPaths.NOTIFICATION_ICON)) {
            png = IOUtils.toByteArray(in);
        }
        // A PNG file begins with a signature whose bytes 1 to 3 are "PNG".
        assertEquals("PNG", new String(png, 1, 3));
        return BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(0, 0);
    }

    private static BitmapDrawable square(int color) {
        // An 8×8 square filled with one colour, so any pixel shows that colour.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }

    @Test
    public void imageFileIsStoredAsPngAndClickingWhileOnResetsIt() throws Exception {
        open();
        File jpeg = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            // JPEG is lossy, so the stored colour is only close to red; the assertion below
            // therefore allows red above 240 and green and blue below 16.
            square(Color.RED).getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        clickOption();
        chooseFromPopup("str0114");
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, MainActivity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        idle();
        int color = storedIconColor();
        assertTrue(Color.red(color) > 240 && Color.green(color) < 16 && Color.blue(color) < 16);
        assertTrue(optionChecked());

        // Clicking while the option is on turns it off and deletes the asset, so opening it throws
        // FileNotFoundException.
        clickOption();
        assertFalse(optionChecked());
        try {
            fragment.getAssetProvider().getInputStream(AssetPaths.NOTIFICATION_ICON);
            fail("asset kept");
        } catch (FileNotFoundException expected) {
        }
    }

    @Test
    public void choosingAnAppStoresItsLauncherIcon() throws Exception {
        StartApp.install("org.example.notes", "Notes", 1, null, 0);
        pm.setApplicationIcon("org.example.notes", square(Color.GREEN));
        open();
        clickOption();
        chooseFromPopup("str0113");
        chooseFromDialog("Notes");
        // The source is a solid square re-encoded as lossless PNG, so the colour matches exactly.
        assertEquals(Color.GREEN, storedIconColor());
        assertTrue(optionChecked());
    }

    @Test
    public void iconPacks() throws Exception {
        open();
        final String[] assetName = {"ComponentInfo{org.example.notes/org.example.notes.Main}"};
        // An editor built directly and bound to this test's fragment. assetName is an array so
        // that the anonymous class can see later changes to the component name.
        AppIconEditor editor = new AppIconEditor(R.string.str032d, 1, AssetPaths.NOTIFICATION_ICON) {
            @Override
            protected MyDetailFragment getDetailFragment() {
                return fragment;
            }

            @Override
            protected String getAssetName() {
                return assetName[0];
            }

            @Override
            protected void onIconChanged() {
            }
        };
        editor.showOptions(list);
        chooseFromPopup("str02cb");
        // With no pack installed, choosing the pack option shows only a message.
        assertEquals("str02cd", message());

        // an installed pack: its appfilter and drawable come from a real APK built by aapt (pom.xml)
        StartApp.install("org.example.iconpack", "Icon Pack", 1, null, 0);
        ComponentName packActivity = new ComponentName("org.example.iconpack", "org.example.iconpack.Main");
        // Registering the activity for this action is what makes "Icon Pack" appear in the pack
        // dialog below.
        pm.addIntentFilterForActivity(packActivity, new IntentFilter("org.adw.launcher.THEMES"));
        AssetManager assets = new AssetManager();
        assets.addAssetPath(getClass().getResource("/iconpack.apk").getPath());
        Resources app = activity.getResources();
        // The package manager then serves these Resources for the pack, so its drawables come from
        // the built APK.
        ShadowPackageManager.resources.put("org.example.iconpack", new Resources(assets, app.getDisplayMetrics(), app.getConfiguration()));
        int packColor = Color.rgb(0, 128, 255);

        editor.showOptions(list);
        chooseFromPopup("str02cb");
        chooseFromDialog("Icon Pack");
        assertEquals(packColor, storedIconColor());

        // Deleting the asset first means nothing stored in the previous step can carry over.
        fragment.getAssetProvider().deleteAsset(AssetPaths.NOTIFICATION_ICON);
        assetName[0] = "ComponentInfo{org.example.other/org.example.other.Main}";
        editor.showOptions(list);
        chooseFromPopup("str02cb");
        chooseFromDialog("Icon Pack");
        // A component that the pack's appfilter does not list gives a message naming the pack.
        assertEquals(activity.getString(R.string.str02cc, "Icon Pack"), message());

        // an app's icons: the pack's icons listed by its appfilter
        editor.showOptions(list);
        // Lists the pack's icons; choosing "notes" stores the same drawable as the matched
        // component did.
        chooseFromPopup("str0112");
        chooseFromDialog("Icon Pack");
        chooseFromDialog("notes");
        assertEquals(packColor, storedIconColor());
    }
}
