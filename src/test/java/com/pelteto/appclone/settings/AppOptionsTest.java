/*
 * Works the app options of the clone settings screen. Each test opens the screen with no stored
 * settings for a package, changes fields either directly or through rows and dialogs, and checks
 * the resulting CloneSettings fields, toasts, row states and started activities. Several tests set
 * fields on settings before clicking, to show that one option clears or excludes others. The view
 * helper looks the id up in whatever dialog() returns at the time of the call, so it reaches the
 * dialog currently on top, including one that followed another.
 */
package com.pelteto.appclone.settings;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppOptionsTest extends SettingsScreen {
    /**
     * The generic return type lets callers assign without a cast, but a wrong id or type only
     * fails at the cast or the use.
     */
    private static <T extends View> T view(int id) {
        return dialog().findViewById(id);
    }

    @Test
    public void disablingAllNetworkingDisablesAndClearsTheOtherNetworkOptions() {
        open(null, "com.example");
        // These fields are set directly, not through their rows, so the click on str00a4 is shown
        // to clear them itself.
        settings.socksProxy = settings.disableMobileData = settings.disableBackgroundNetworking = true;
        click("str00a4");
        assertTrue(settings.disableAllNetworking);
        assertFalse(settings.socksProxy || settings.disableMobileData || settings.disableBackgroundNetworking);
        // All six network rows are greyed while disableAllNetworking is on.
        for (String title : new String[]{"str0242", "str00b3", "str00a8", "str00aa", "str0426", "str04b7"}) {
            assertFalse(title, row(title).isEnabled());
        }
    }

    @Test
    public void confirmExitAndPressBackAgainExcludeEachOther() {
        open(null, "com.example");
        settings.pressBackAgainToExit = true;
        // pressBackAgainToExit was set directly; confirming str0091 turns confirmExit on and
        // clears it.
        click("str0091");
        ok();
        assertTrue(settings.confirmExit);
        assertFalse(settings.pressBackAgainToExit);
    }

    @Test
    public void headphoneActionsAndNoBackgroundServicesExcludeEachOther() {
        open(null, "com.example");
        click("str0414");
        ((Spinner) view(R.id.unpluggedAction)).setSelection(2);
        ok();
        assertEquals(CloneSettings.StartExitAction.EXIT, settings.headphonesUnpluggedEventAction);
        assertNull(row("str0318"));

        click("str0414");
        ((Spinner) view(R.id.unpluggedAction)).setSelection(0);
        ok();
        click("str0318");
        ok();
        assertTrue(settings.noBackgroundServices);
        assertNull(row("str0414"));
    }

    @Test
    public void socksProxyNeedsAHostAndAPortNumber() {
        open(null, "com.example");
        click("str0242");
        ((EditText) view(R.id.port)).setText("1080");
        // The host is checked before the port: with only a port typed, the toast names the host.
        ok();
        assertEquals(activity.getString(R.string.invalid_proxy_host), ShadowToast.getTextOfLatestToast());
        ((EditText) view(R.id.host)).setText("proxy.example");
        ((EditText) view(R.id.port)).setText("70000");
        ok();
        assertEquals(activity.getString(R.string.invalid_proxy_port), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing());
        assertFalse(settings.socksProxy);

        ((EditText) view(R.id.port)).setText("1080");
        // With both values valid the dialog closes, and the port is stored as the number 1080.
        ok();
        assertFalse(dialog().isShowing());
        assertTrue(settings.socksProxy && "proxy.example".equals(settings.socksProxyHost) && settings.socksProxyPort == 1080);
        // Clicking the ticked row switches the proxy off without a dialog.
        click("str0242");
        assertFalse(settings.socksProxy);
    }

    @Test
    public void actionOptionsChooseAnActionAndItsParameter() {
        open(null, "com.example");
        click("str02af");
        // The row first shows the str0331 notice; its OK leads to the action list, where position
        // 4 is OPEN_URL and custom child 0 of the next dialog takes the URL.
        assertEquals("str0331", message());
        ok();
        dialog().getListView().performItemClick(null, 4, 0);
        idle();
        ((EditText) custom(dialog(), 0)).setText("https://example.org");
        ok();
        assertEquals(CloneSettings.Action.OPEN_URL, settings.fingerprintLongTapAction);
        assertEquals("https://example.org", settings.fingerprintLongTapActionParam);
    }

    @Test
    public void bundleAppDataStoresThePickedFileAsAnAsset() throws Exception {
        open(null, "com.example");
        click("str03b4");
        ok();
        // OK on the row's dialog starts an activity for result; answering it with a file URI hands
        // the screen the data to store.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        File data = File.createTempFile("app", ".data");
        FileUtils.writeStringToFile(data, "app data", StandardCharsets.UTF_8);
        shadowOf(activity).receiveResult(chooser, MainActivity.RESULT_OK, new Intent().setData(Uri.fromFile(data)));
        idle();
        assertTrue(settings.bundleAppData);
        // The asset provider returns the picked file's content under BUNDLE_APP_DATA.
        assertEquals("app data", IOUtils.toString(fragment.getAssetProvider().getInputStream(AssetPaths.BUNDLE_APP_DATA), StandardCharsets.UTF_8));

        // A second click switches bundleAppData off.
        click("str03b4");
        assertFalse(settings.bundleAppData);
    }

    @Test
    public void hostsBlockerKeepsItsListAsAnAsset() throws Exception {
        open(null, "com.example");
        click("str0426");
        ((CheckBox) view(R.id.hostsBlocker)).setChecked(true);
        ((EditText) view(R.id.hosts)).setText("ads.example");
        ok();
        assertTrue(settings.hostsBlocker);
        // The list is read back from the asset provider under HOSTS_BLOCKER, and reopening the
        // dialog shows the stored text again.
        assertEquals("ads.example", IOUtils.toString(fragment.getAssetProvider().getInputStream(AssetPaths.HOSTS_BLOCKER), StandardCharsets.UTF_8));
        click("str0426");
        assertEquals("ads.example", ((EditText) view(R.id.hosts)).getText().toString());
    }

    @Test
    public void storageOptionsDependOnTheTargetPackageAndDataAccess() {
        open(null, "com.whatsapp");
        // For com.whatsapp str0346 is missing and str0232 present; the com.example test below
        // expects the reverse.
        assertNull(row("str0346"));
        assertNotNull(row("str0232"));
        click("str037e");
        // str037e answers with the str00cd message for this package and leaves
        // accessibleDataDirectory false.
        assertEquals("str00cd", message());
        assertFalse(settings.accessibleDataDirectory);
    }

    @Test
    public void makeAssistAppOpensTheAssistSettings() {
        open(null, "com.example");
        assertNotNull(row("str0346"));
        assertNull(row("str0232"));
        click("str01a4");
        ok();
        // After OK, the neutral button of the following dialog sets makeAssistApp and starts the
        // assist settings activity of com.android.settings.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(settings.makeAssistApp);
        assertEquals(new ComponentName("com.android.settings", "com.android.settings.Settings$ManageAssistActivity"),
                shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void dialogRowsEditTheirSettings() {
        open(null, "com.example");
        // Parallel arrays: the row titles[i] is expected to hold the box checkBoxes[i], so both
        // must keep the same order.
        int[] checkBoxes = {R.id.clearCacheWhenNotUsed, R.id.redirectExternalStorage, R.id.floatingBackButton, R.id.disableUsbAccessoryModeEvents};
        String[] titles = {"str03bd", "str0346", "str02bb", "str03f4"};
        for (int i = 0; i < titles.length; i++) {
            click(titles[i]);
            ((CheckBox) view(checkBoxes[i])).setChecked(true);
            ok();
        }
        // clearCacheOnExit stays false: ticking clearCacheWhenNotUsed does not switch it on.
        assertTrue(settings.clearCacheWhenNotUsed && settings.redirectExternalStorage && settings.floatingBackButton
                && settings.disableUsbAccessoryModeEvents && !settings.clearCacheOnExit);
        click("str0040");
        // Position 1 sets disableNewPictureVideoEvents alone; this list needs OK to apply, unlike
        // the single-choice lists that apply on the click.
        dialog().getListView().performItemClick(null, 1, 0);
        ok();
        assertTrue(settings.disableNewPictureVideoEvents && !settings.disableConnectivityChangeEvents);
        click("str03e1");
        ((EditText) view(R.id.deviceIdentifiers)).setText("a\n\n b ");
        ok();
        // The text is split into lines, each one trimmed and blank ones dropped, so "a\n\n b "
        // gives [a, b].
        assertEquals(Arrays.asList("a", "b"), settings.deviceLockDeviceIdentifiers);
        click("str006b");
        ((EditText) custom(dialog(), 0)).setText("files");
        ok();
        // The directory is stored as a one-element list.
        assertEquals(Collections.singletonList("files"), settings.bundleFilesDirectories);
    }
}
