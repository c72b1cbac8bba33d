/*
 * Holds every per-clone option as a public field and converts the whole object to and from JSON by
 * reflection. toJson walks the public instance fields recursively: primitives and strings are
 * written as they are, enums by name, collections as arrays and other objects as nested objects.
 * fromJson reverses this, using each field's declared generic type. Field names are the JSON keys,
 * so after a field is renamed, older JSON for it is ignored on read and the field keeps its
 * initializer default.
 */
package com.pelteto.appclone;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The settings of one clone. The option keys are the names of these public fields, which the
 * options and the JSON form read and write by reflection.
 */
public class CloneSettings {
    /**
     * Most of these enums start with NO_CHANGE, which the fields use as their default. Values are
     * stored by constant name, so renaming a constant makes older JSON fail in Enum.valueOf.
     */
    public enum AllowBackup { NO_CHANGE, ENABLE, DISABLE }
    public enum AutoStart { NO_CHANGE, ENABLE, DISABLE }
    public enum NotificationLightsColor { NO_CHANGE, WHITE, RED, YELLOW, GREEN, CYAN, BLUE, MAGENTA }
    public enum NotificationLightsPattern { NO_CHANGE, DISABLE, SHORT, LONG, BLINK }
    public enum NotificationVibration { NO_CHANGE, DISABLE, SHORT, LONG, DEFAULT }
    public enum NotificationVisibility { NO_CHANGE, PUBLIC, PRIVATE, SECRET }
    public enum NotificationPriority { NO_CHANGE, MIN, LOW, DEFAULT, HIGH, MAX }
    public enum NotificationSound { NO_CHANGE, DEFAULT, SILENT, CUSTOM }
    public enum RotationLock { NO_CHANGE, PORTRAIT, LANDSCAPE, REVERSE_PORTRAIT, REVERSE_LANDSCAPE }
    public enum ChangeImeiImsi { NO_CHANGE, RANDOM }
    public enum StartExitAction { NONE, START, EXIT }

    /** A key or fingerprint action; the ones with a parameter take it from the option's Param field. */
    public enum Action {
        NONE(false), BACK(false), EXIT_APP(false), LAUNCH_APP(true), OPEN_URL(true);

        public final boolean hasParam;

        Action(boolean hasParam) {
            this.hasParam = hasParam;
        }
    }

    /**
     * Serialized as a nested JSON object of its own public fields; fromJson rebuilds it through
     * the implicit no-argument constructor.
     */
    public static class NotificationLights {
        public NotificationLightsPattern notificationLightsPattern = NotificationLightsPattern.NO_CHANGE;
        public NotificationLightsColor notificationLightsColor = NotificationLightsColor.NO_CHANGE;
    }

    public static class Replacement {
        public String replace, with;
        public boolean ignoreCase, replaceInTitle, replaceInContent, replaceInMessages, replaceInActions;

        /**
         * fromJson creates instances with Class.newInstance, which needs this public no-argument
         * constructor to read notificationTextReplacements.
         */
        public Replacement() {
        }

        public Replacement(String replace, String with, boolean ignoreCase, boolean replaceInTitle,
                           boolean replaceInContent, boolean replaceInMessages, boolean replaceInActions) {
            this.replace = replace;
            this.with = with;
            this.ignoreCase = ignoreCase;
            this.replaceInTitle = replaceInTitle;
            this.replaceInContent = replaceInContent;
            this.replaceInMessages = replaceInMessages;
            this.replaceInActions = replaceInActions;
        }
    }

    // device
    public boolean autoRemoveFromRecents, changeAndroidId, clipboardTimeout, disableAccessibilityServices,
            disableAutoFill, disableCalendarAccess, disableCallLogSmsAccess, disableCameras, disableContactsAccess,
            disableDeviceAdmin, disableInAppSearch, disableLogcatLogging, disablePermissionPrompts, disableShareActions,
            excludeFromRecents, exitAppOnScreenOff, fakeCalculator, flushLogcatBufferOnExit, hideBluetoothMacAddress,
            hidePasswordCharacters, hideSimOperatorInfo, hideWifiMacAddress, incognitoKeyboard, incognitoMode, muteMic,
            passwordProtectApp, preventScreenshots, randomizeBuildProps, stealthModeUseFingerprint, stealthMode,
            appPasswordStealthMode, disableClipboardReadAccess, disableClipboardWriteAccess, privateClipboard;
    public ChangeImeiImsi changeImei = ChangeImeiImsi.NO_CHANGE, changeImsi = ChangeImeiImsi.NO_CHANGE;
    /**
     * Set fields are rebuilt as a HashSet on read, so element order is not kept through JSON.
     */
    public Set<String> removePermissions = new HashSet<>();
    /**
     * Null until set, and kept null through the JSON round trip.
     */
    public Double spoofLocationLatitude, spoofLocationLongitude;
    /**
     * Boxed, so null is a third value besides true and false.
     */
    public Boolean webViewSafeBrowsing;
    public String androidId, fakeCalculatorUnlockCode, appPassword, wifiMacAddress;

    // notification
    public boolean headsUpNotifications, localOnlyNotifications, noOngoingNotifications, removeNotificationActions,
            removeNotificationIcon, removeNotificationPeople, replaceNotificationIcon, showNotificationTime,
            simpleNotifications, blockAllNotifications, blockAllToasts, notificationColorUseStatusBarColor,
            notificationTintStatusBarIcon, notificationQuietTime;
    public NotificationPriority notificationPriority = NotificationPriority.NO_CHANGE;
    public NotificationSound notificationSound = NotificationSound.NO_CHANGE;
    public NotificationVibration notificationVibration = NotificationVibration.NO_CHANGE;
    public NotificationVisibility notificationVisibility = NotificationVisibility.NO_CHANGE;
    public NotificationLights defaultNotificationLights = new NotificationLights();
    public List<String> notificationCategories = new ArrayList<>();
    public List<Replacement> notificationTextReplacements = new ArrayList<>();
    public Integer notificationColor;
    /**
     * The quiet-time bounds keep these defaults when the JSON lacks their keys.
     */
    public String notificationFilter, toastFilter, notificationQuietTimeStart = "22:00", notificationQuietTimeEnd = "07:00";
    public long notificationTimeout, notificationSnoozeTimeout;

    // display
    public boolean allowScreenshots, allowSharingImages, allowTextSelection, changeDefaultFont,
            disableActivityTransitions, disableHardwareAcceleration, floatingApp, freeFormWindow, hideNotch,
            keepScreenOn, largerAspectRatios, multiWindow, multiWindowNoPause, noRelayoutOnRotation,
            pictureInPictureNotification, showOnLockScreen, wideColorGamut, immersiveMode, preventImmersiveMode,
            navigationBarColorUseStatusBarColor, toolbarColorUseStatusBarColor, forceRotationLockUsingOverlay;
    /**
     * JSON numbers are read back through floatValue, so 1.25 returns as 1.25f.
     */
    public float densityDpiScale = 1f, fontScale = 1f;
    public Integer navigationBarColor, statusBarColor, toolbarColor;
    public String language = "", welcomeMessageHtml;
    public RotationLock rotationLock = RotationLock.NO_CHANGE;

    // storage
    public boolean accessibleDataDirectory, appDataExportImport, bundleAppData, bundleObb, disableSpaceManagement,
            installToSdCard, preserveExpansionFiles, sandboxExternalStorage, redirectExternalStorage,
            clearCacheOnExit, clearCacheWhenNotUsed;
    public AllowBackup allowBackup = AllowBackup.NO_CHANGE;
    public List<String> bundleFilesDirectories = new ArrayList<>();

    // input
    public boolean backAlwaysFinishes, bringAppToFrontNotification, confirmExit, floatingBackButton, pressBackAgainToExit;
    public Action fingerprintLongTapAction = Action.NONE, fingerprintTapAction = Action.NONE,
            longPressBackAction = Action.NONE, volumeDownKeyAction = Action.NONE,
            volumeUpDownKeyAction = Action.NONE, volumeUpKeyAction = Action.NONE;
    public String fingerprintLongTapActionParam, fingerprintTapActionParam, longPressBackActionParam,
            volumeDownKeyActionParam, volumeUpDownKeyActionParam, volumeUpKeyActionParam;

    // network
    public boolean disableAllNetworking, disableBackgroundNetworking, disableClearTextNetworking, disableMobileData,
            hostsBlocker, socksProxy, trustAllCertificates;
    public String socksProxyHost;
    /**
     * A JSON number read for this field is narrowed with intValue: 8080 stays 8080, but 8080.9
     * becomes 8080.
     */
    public int socksProxyPort;

    // system
    public boolean disableAppDefaults, disableWakeLocks, documentLaunchMode, makeAssistApp, makeCameraApp, makeHomeApp,
            noBackgroundServices, persistentApp, disableConnectivityChangeEvents, disableNewPictureVideoEvents,
            disableUsbAccessoryModeEvents, disableUsbHostModeEvents;
    public AutoStart autoStart = AutoStart.NO_CHANGE;
    public StartExitAction headphonesPluggedEventAction = StartExitAction.NONE,
            headphonesUnpluggedEventAction = StartExitAction.NONE;
    public List<String> deviceLockDeviceIdentifiers = new ArrayList<>();

    /**
     * Reflection failures are rethrown unchecked, and JSONObject.toString gives the text without
     * indentation.
     */
    public String toJson() {
        try {
            return toJson(this).toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Throws on malformed JSON or an unknown enum name; keys missing from the text leave the field
     * defaults in place.
     */
    public static CloneSettings fromJson(String json) throws Exception {
        return (CloneSettings) fromJson(new JSONObject(json), CloneSettings.class);
    }

    private static Object toJson(Object value) throws Exception {
        // Checked before the type tests, so a null field becomes JSON null.
        if (value == null) {
            return JSONObject.NULL;
        } else if (value instanceof Boolean || value instanceof Number || value instanceof String) {
            return value;
        } else if (value instanceof Enum) {
            // For example, NotificationPriority.HIGH is stored as "HIGH".
            return ((Enum<?>) value).name();
        } else if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            // Each element is converted recursively, so a List of Replacement becomes an array of
            // objects.
            for (Object item : (Collection<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        JSONObject object = new JSONObject();
        // getFields returns only public fields, inherited ones included, so private fields are
        // never written; static fields are skipped below.
        for (Field field : value.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                object.put(field.getName(), toJson(field.get(value)));
            }
        }
        return object;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object fromJson(Object json, Type type) throws Exception {
        // A generic type such as List<String> is reduced to its raw class List, while type still
        // carries String for the elements.
        Class<?> c = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        // Tested first, so null works for any boxed or object field.
        if (json == JSONObject.NULL) {
            return null;
        } else if (c.isEnum()) {
            // The JSON must hold a String here; an unknown name throws IllegalArgumentException.
            return Enum.valueOf((Class) c, (String) json);
        } else if (json instanceof JSONArray) {
            // Set-typed fields such as removePermissions get a HashSet, and every other collection
            // an ArrayList.
            Collection<Object> collection = Set.class.isAssignableFrom(c) ? new HashSet<>() : new ArrayList<>();
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) {
                // The element type comes from the declared type argument, so a collection field
                // must be declared with one.
                collection.add(fromJson(array.get(i), ((ParameterizedType) type).getActualTypeArguments()[0]));
            }
            return collection;
        } else if (json instanceof JSONObject) {
            // Fields start at their initializer values, and only the ones found in the JSON are
            // then replaced.
            Object object = c.newInstance();
            for (Field field : c.getFields()) {
                // Unknown JSON keys are ignored, and missing ones keep the default.
                if (!Modifier.isStatic(field.getModifiers()) && ((JSONObject) json).has(field.getName())) {
                    field.set(object, fromJson(((JSONObject) json).get(field.getName()), field.getGenericType()));
                }
            }
            return object;
        } else if (json instanceof Number) {
            Number n = (Number) json;
            // Narrows to the field's type: 3 gives 3 for an int, 3L for a long and 3.0f for a
            // float; anything else, including the Double fields, gets doubleValue.
            return c == int.class || c == Integer.class ? (Object) n.intValue() : c == long.class || c == Long.class
                    ? (Object) n.longValue() : c == float.class || c == Float.class ? (Object) n.floatValue() : n.doubleValue();
        }
        // Booleans and Strings are returned as parsed.
        return json;
    }
}
