package com.pelteto.appclone.settings;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.Preference;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.appcloner.gt.R;
import com.pelteto.appclone.AppEntry;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.MainActivity;
import com.pelteto.appclone.assets.AssetProvider.AssetPaths;
import com.pelteto.appclone.fragment.MyDetailFragment;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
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
public class AppOptionsTest {
    private MainActivity activity;
    private MyDetailFragment fragment;
    private CloneSettings settings;

    /** Opens the settings screen of a clone of originalPackage that has no settings asset yet. */
    private void open(String originalPackage) {
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = "com.example.clone";
        info.sourceDir = "missing.apk";
        info.dataDir = "/missing";
        info.metaData = new Bundle();
        info.metaData.putString("com.pelteto.appclone.originalPackageName", originalPackage);
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = info.packageName;
        packageInfo.applicationInfo = info;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.showDetail(new AppEntry(info, 1, "Clone"));
        idle();
        fragment = (MyDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.master);
        settings = fragment.getCloneSettings();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int position(String title) {
        ListView list = fragment.inflateListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (title.contentEquals(String.valueOf(((Preference) list.getItemAtPosition(i)).getTitle()))) {
                return i;
            }
        }
        return -1;
    }

    private Preference row(String title) {
        int position = position(title);
        return position < 0 ? null : (Preference) fragment.inflateListView().getItemAtPosition(position);
    }

    private void click(String title) {
        fragment.inflateListView().performItemClick(null, position(title), 0);
        idle();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(int which) {
        dialog().getButton(which).performClick();
        idle();
    }

    private static void ok() {
        press(DialogInterface.BUTTON_POSITIVE);
    }

    private static <T extends View> T view(int id) {
        return dialog().findViewById(id);
    }

    @Test
    public void disablingAllNetworkingDisablesAndClearsTheOtherNetworkOptions() {
        open("com.example");
        settings.socksProxy = settings.disableMobileData = settings.disableBackgroundNetworking = true;
        click("str00a4");
        assertTrue(settings.disableAllNetworking);
        assertFalse(settings.socksProxy || settings.disableMobileData || settings.disableBackgroundNetworking);
        for (String title : new String[]{"str0242", "str00b3", "str00a8", "str00aa", "str0426", "str04b7"}) {
            assertFalse(title, row(title).isEnabled());
        }
    }

    @Test
    public void confirmExitAndPressBackAgainExcludeEachOther() {
        open("com.example");
        settings.pressBackAgainToExit = true;
        click("str0091");
        ok();
        assertTrue(settings.confirmExit);
        assertFalse(settings.pressBackAgainToExit);
    }

    @Test
    public void headphoneActionsAndNoBackgroundServicesExcludeEachOther() {
        open("com.example");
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
        open("com.example");
        click("str0242");
        ((EditText) view(R.id.port)).setText("1080");
        ok();
        assertEquals(activity.getString(R.string.invalid_proxy_host), ShadowToast.getTextOfLatestToast());
        ((EditText) view(R.id.host)).setText("proxy.example");
        ((EditText) view(R.id.port)).setText("70000");
        ok();
        assertEquals(activity.getString(R.string.invalid_proxy_port), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing());
        assertFalse(settings.socksProxy);

        ((EditText) view(R.id.port)).setText("1080");
        ok();
        assertFalse(dialog().isShowing());
        assertTrue(settings.socksProxy && "proxy.example".equals(settings.socksProxyHost) && settings.socksProxyPort == 1080);
        click("str0242");
        assertFalse(settings.socksProxy);
    }

    @Test
    public void actionOptionsChooseAnActionAndItsParameter() {
        open("com.example");
        click("str02af");
        assertEquals("str0331", ((TextView) view(android.R.id.message)).getText().toString());
        ok();
        dialog().getListView().performItemClick(null, 4, 0);
        idle();
        ViewGroup custom = view(android.support.v7.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText("https://example.org");
        ok();
        assertEquals(CloneSettings.Action.OPEN_URL, settings.fingerprintLongTapAction);
        assertEquals("https://example.org", settings.fingerprintLongTapActionParam);
    }

    @Test
    public void bundleAppDataStoresThePickedFileAsAnAsset() throws Exception {
        open("com.example");
        click("str03b4");
        ok();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        File data = File.createTempFile("app", ".data");
        FileUtils.writeStringToFile(data, "app data", StandardCharsets.UTF_8);
        shadowOf(activity).receiveResult(chooser, MainActivity.RESULT_OK, new Intent().setData(Uri.fromFile(data)));
        idle();
        assertTrue(settings.bundleAppData);
        assertEquals("app data", IOUtils.toString(fragment.getAssetProvider().getInputStream(AssetPaths.BUNDLE_APP_DATA), StandardCharsets.UTF_8));

        click("str03b4");
        assertFalse(settings.bundleAppData);
    }

    @Test
    public void hostsBlockerKeepsItsListAsAnAsset() throws Exception {
        open("com.example");
        click("str0426");
        ((CheckBox) view(R.id.hostsBlocker)).setChecked(true);
        ((EditText) view(R.id.hosts)).setText("ads.example");
        ok();
        assertTrue(settings.hostsBlocker);
        assertEquals("ads.example", IOUtils.toString(fragment.getAssetProvider().getInputStream(AssetPaths.HOSTS_BLOCKER), StandardCharsets.UTF_8));
        click("str0426");
        assertEquals("ads.example", ((EditText) view(R.id.hosts)).getText().toString());
    }

    @Test
    public void storageOptionsDependOnTheTargetPackageAndDataAccess() {
        open("com.whatsapp");
        assertNull(row("str0346"));
        assertNotNull(row("str0232"));
        click("str037e");
        assertEquals("str00cd", ((TextView) view(android.R.id.message)).getText().toString());
        assertFalse(settings.accessibleDataDirectory);
    }

    @Test
    public void makeAssistAppOpensTheAssistSettings() {
        open("com.example");
        assertNotNull(row("str0346"));
        assertNull(row("str0232"));
        click("str01a4");
        ok();
        press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(settings.makeAssistApp);
        assertEquals(new ComponentName("com.android.settings", "com.android.settings.Settings$ManageAssistActivity"),
                shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void dialogRowsEditTheirSettings() {
        open("com.example");
        int[] checkBoxes = {R.id.clearCacheWhenNotUsed, R.id.redirectExternalStorage, R.id.floatingBackButton, R.id.disableUsbAccessoryModeEvents};
        String[] titles = {"str03bd", "str0346", "str02bb", "str03f4"};
        for (int i = 0; i < titles.length; i++) {
            click(titles[i]);
            ((CheckBox) view(checkBoxes[i])).setChecked(true);
            ok();
        }
        assertTrue(settings.clearCacheWhenNotUsed && settings.redirectExternalStorage && settings.floatingBackButton
                && settings.disableUsbAccessoryModeEvents && !settings.clearCacheOnExit);
        click("str0040");
        dialog().getListView().performItemClick(null, 1, 0);
        ok();
        assertTrue(settings.disableNewPictureVideoEvents && !settings.disableConnectivityChangeEvents);
        click("str03e1");
        ((EditText) view(R.id.deviceIdentifiers)).setText("a\n\n b ");
        ok();
        assertEquals(Arrays.asList("a", "b"), settings.deviceLockDeviceIdentifiers);
        click("str006b");
        ((EditText) ((ViewGroup) view(android.support.v7.appcompat.R.id.custom)).getChildAt(0)).setText("files");
        ok();
        assertEquals(Collections.singletonList("files"), settings.bundleFilesDirectories);
    }
}
