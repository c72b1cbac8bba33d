/*
 * Builds the option rows of a clone's settings screen and reads a clone's saved settings out of
 * its APK. CATEGORY_TITLES and OPTIONS are parallel arrays: index i gives one category's title and
 * the option classes listed under it. setupPreferences first finds the MyDetailFragment that owns
 * the screen. It then creates every option class by reflection, attaches it to that fragment and
 * adds a row when the option is available and its title matches the fragment's search text. A
 * starred option gets a second row in a category placed at the top. loadCloneSettings stands
 * apart: it opens the settings asset of an APK file and parses it as UTF-8 JSON.
 */
package com.pelteto.appclone.fragment;

import android.content.Context;
import android.preference.PreferenceCategory;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.assets.ApkAssetProvider;
import com.pelteto.appclone.assets.AssetProvider.AssetPaths;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.device.*;
import com.pelteto.appclone.feature.notification.*;
import com.pelteto.appclone.setting.*;
import com.pelteto.appclone.settings.*;
import com.pelteto.appclone.settings.input.*;
import com.pelteto.appclone.settings.network.*;
import com.pelteto.appclone.settings.system.*;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Set;

import util.PreferenceUtils;

public class CloneSettingsHelper {
    /** One category per option folder: its title, then its option classes in screen order. */
    static final int[] CATEGORY_TITLES = {R.string.category_device, R.string.category_notification,
            R.string.category_display, R.string.category_storage, R.string.category_input,
            R.string.category_network, R.string.category_system};
    /**
     * Row i must stay at the same index as its title in CATEGORY_TITLES, and the order inside a
     * row is the order on screen. Every class listed here must extend BaseSetting and have a
     * public no-argument constructor, because setupPreferences creates it with newInstance and
     * casts it. A class that breaks this stops the whole screen from being built.
     */
    static final Class<?>[][] OPTIONS = {
            { // feature/device
                    AutoRemoveFromRecentsFeature.class, ChangeAndroidIdToggle.class, ChangeImeiImsiToggle.class,
                    ClipboardAccessToggle.class, ClipboardTimeoutToggle.class, DisableAccessibilityServicesToggle.class,
                    DisableAutoFillToggle.class, DisableCalendarAccessToggle.class, DisableCallLogSmsAccessToggle.class,
                    DisableCamerasToggle.class, DisableContactsAccessToggle.class, DisableDeviceAdminToggle.class,
                    DisableInAppSearchToggle.class, DisableLogcatLoggingToggle.class,
                    DisablePermissionPromptsToggle.class, DisableShareActionsToggle.class,
                    ExcludeFromRecentsToggle.class, ExitAppOnScreenOffToggle.class, FakeCalculatorToggle.class,
                    FlushLogcatBufferOnExitToggle.class, HideBluetoothMacAddressToggle.class,
                    HidePasswordCharactersToggle.class, HideSimOperatorInfoToggle.class, HideWifiMacAddressToggle.class,
                    IncognitoKeyboardToggle.class, IncognitoModeToggle.class, MuteMicFeature.class,
                    PasswordProtectFeature.class, PreventScreenshotsFeature.class, RandomizeBuildPropsFeature.class,
                    RemovePermissionsFeature.class, SpoofLocationFeature.class, StealthModeFingerprintToggle.class,
                    StealthModeToggle.class, WebViewSafeBrowsingToggle.class},
            { // feature/notification
                    HeadsUpNotifications.class, LocalOnlyNotifications.class, NoOngoingNotifications.class,
                    NotificationCategories.class, NotificationColor.class, NotificationFilter.class,
                    NotificationLights.class, NotificationPriority.class, NotificationSound.class,
                    NotificationTextReplaceFeature.class, NotificationTimeout.class, NotificationVibration.class,
                    NotificationVisibility.class, QuietTime.class, RemoveNotificationActions.class,
                    RemoveNotificationIcon.class, RemoveNotificationPeople.class, ReplaceNotificationIconFeature.class,
                    ShowNotificationTimeFeature.class, SimpleNotificationsFeature.class, SnoozeTimeoutFeature.class,
                    ToastBlockFeature.class},
            { // setting
                    AllowScreenshots.class, AllowSharingImages.class, AllowTextSelection.class,
                    ChangeDefaultFont.class, DensityDpiScale.class, DisableActivityTransitions.class,
                    DisableHardwareAcceleration.class, FloatingApp.class, FontScale.class, FreeFormWindow.class,
                    HideNotch.class, ImmersiveMode.class, KeepScreenOn.class, Language.class, LargerAspectRatios.class,
                    MultiWindow.class, MultiWindowNoPause.class, NavigationBarColor.class, NoRelayoutOnRotation.class,
                    PictureInPictureNotification.class, RotationLockSetting.class, ShowOnLockScreenSetting.class,
                    StatusBarColorSetting.class, ToolbarColorSetting.class, WelcomeMessageSetting.class,
                    WideColorGamutSetting.class},
            { // settings
                    AccessibleDataDirectory.class, AllowBackup.class, AppDataExportImport.class, BundleAppData.class,
                    BundleFilesDirectories.class, BundleObb.class, ClearCache.class, DisableSpaceManagement.class,
                    InstallToSdCard.class, PreserveExpansionFiles.class, RedirectExternalStorage.class,
                    SandboxExternalStorage.class},
            { // settings/input
                    BackAlwaysFinishesOption.class, BringAppToFrontNotificationOption.class, ConfirmExitOption.class,
                    FingerprintLongTapActionOption.class, FingerprintTapActionOption.class,
                    FloatingBackButtonOption.class, LongPressBackActionOption.class, PressBackAgainToExitOption.class,
                    VolumeDownKeyActionOption.class, VolumeUpDownKeyActionOption.class, VolumeUpKeyActionOption.class},
            { // settings/network
                    DisableAllNetworkingOption.class, DisableBackgroundNetworkingOption.class,
                    DisableClearTextNetworkingOption.class, DisableMobileDataOption.class, HostsBlockerOption.class,
                    SocksProxyOption.class, TrustAllCertificatesOption.class},
            { // settings/system
                    AutoStartSetting.class, ConnectivityEventsSetting.class, DeviceLockSetting.class,
                    DisableAppDefaultsSetting.class, DisableWakeLocksSetting.class, DocumentLaunchModeSetting.class,
                    HeadphonesSetting.class, MakeAssistAppSetting.class, MakeCameraAppSetting.class,
                    MakeHomeAppSetting.class, NoBackgroundServicesSetting.class, UsbEventsSetting.class},
    };

    /** Reads the clone settings asset of a clone's APK. */
    public static CloneSettings loadCloneSettings(Context context, File apk) throws Exception {
        // The try-with-resources closes the asset stream even when reading or parsing throws. A
        // missing asset or bad JSON reaches the caller as the declared Exception.
        try (InputStream inputStream = new ApkAssetProvider(apk.getPath()).getInputStream(AssetPaths.CLONE_SETTINGS)) {
            // The whole asset is read into one UTF-8 string before it is parsed.
            return CloneSettings.fromJson(IOUtils.toString(inputStream, StandardCharsets.UTF_8));
        }
    }

    /**
     * Fills the screen of a MyDetailFragment: the starred category, then one category per option
     * folder, with a row for each option that is available and matches the search text.
     */
    public static void setupPreferences(PreferenceScreen screen) {
        // The screen holds no reference back to its fragment, so the loop scans the activity's
        // support fragments and keeps the MyDetailFragment whose screen is this very object (an
        // identity comparison). The screen's context must be a FragmentActivity for the cast to
        // work. If several fragments matched, the last one would win.
        MyDetailFragment fragment = null;
        for (Fragment added : ((FragmentActivity) screen.getContext()).getSupportFragmentManager().getFragments()) {
            if (added instanceof MyDetailFragment && ((MyDetailFragment) added).getPreferenceScreen() == screen) {
                fragment = (MyDetailFragment) added;
            }
        }
        // This is a private copy of the starred class names, read once for the whole build.
        Set<String> starred = fragment.getStarredOptions();
        // Both the filter and each title at the check below are lowercased with Locale.ROOT, so
        // matching ignores case and does not depend on the device language. For example, the
        // search "Notif" becomes "notif" and matches a title lowercased to "notification sound".
        String filter = fragment.filter.toLowerCase(Locale.ROOT);
        // The starred category is added before the option categories, so it always sits at the top
        // of the screen.
        PreferenceGroup starredCategory = addCategory(screen, R.string.category_starred_options);
        // The key lets other code reach this category through findPreference.
        starredCategory.setKey("category_starred_options");
        for (int i = 0; i < OPTIONS.length; i++) {
            // The option categories follow in OPTIONS order, each one added before it is filled.
            PreferenceGroup category = addCategory(screen, CATEGORY_TITLES[i]);
            for (Class<?> optionClass : OPTIONS[i]) {
                BaseSetting option;
                try {
                    // A missing or inaccessible constructor is rethrown as an unchecked exception.
                    // It aborts the build instead of skipping that one option.
                    option = (BaseSetting) optionClass.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                // attach runs first, so the option already has its host when onSettingChanged,
                // isAvailable and buildPreference run.
                option.attach(fragment);
                // the rules between options (e.g. all networking off clears the other network options) hold after any change
                option.onSettingChanged();
                // An unavailable option gets no row at all, not even in the starred category. The
                // title text comes from the fragment's resources, so the filter matches what the
                // user sees.
                if (option.isAvailable() && fragment.getString(option.titleResId).toLowerCase(Locale.ROOT).contains(filter)) {
                    category.addPreference(option.buildPreference(fragment));
                    // Starred entries are stored as option class names, so a row is repeated here
                    // only when its class name is in the saved set.
                    if (starred.contains(optionClass.getName())) {
                        // A second buildPreference call gives the starred category its own
                        // Preference object, separate from the one already added to the option's
                        // category.
                        starredCategory.addPreference(option.buildPreference(fragment));
                    }
                }
            }
            // This runs once per category, after all of its matching rows have been added.
            PreferenceUtils.updateCategory(screen, category);
        }
    }

    /**
     * Appends an empty, titled category at the end of the screen and returns it so rows can be
     * added to it afterwards.
     */
    private static PreferenceGroup addCategory(PreferenceScreen screen, int titleResId) {
        PreferenceCategory category = new PreferenceCategory(screen.getContext());
        category.setTitle(titleResId);
        screen.addPreference(category);
        return category;
    }
}
