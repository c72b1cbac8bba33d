/*
 * Hosts the settings screen of one installed clone, named by the package name in the fragment
 * arguments. onCreate looks up the clone's ApplicationInfo, keeping its APK path, data directory
 * and meta-data, then lets the subclass load the settings. onCreateView builds a PreferenceScreen
 * in code, binds it to the layout's list and wires row clicks, long-presses and the search box.
 * Each of these ends in refresh, which clears the screen and rebuilds it through addPreferences
 * and updateStarredOptions. Results from pickers come back in onActivityResult, which hands them
 * to a fresh option instance attached to this fragment. Subclasses provide loading, saving,
 * defaults and the settings menu.
 */
package com.pelteto.appclone.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.assets.AssetProvider;
import com.pelteto.appclone.feature.base.OptionHost;
import com.pelteto.appclone.feature.device.SpoofLocationFeature;
import com.pelteto.appclone.feature.notification.NotificationSound;
import com.pelteto.appclone.feature.notification.ReplaceNotificationIconFeature;
import com.pelteto.appclone.setting.ChangeDefaultFont;
import com.pelteto.appclone.settings.BundleAppData;
import com.pelteto.appclone.util.FileChooserUtil;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import util.ActivityUtils;
import util.Toaster;

/**
 * The settings screen of one clone (argument ARG_PACKAGE_NAME): a search view, a settings button
 * and the option rows, a framework PreferenceScreen bound to a list.
 */
public abstract class MyDetailFragment extends Fragment implements OptionHost {
    /**
     * This argument is required; onCreate reads it unconditionally.
     */
    public static final String ARG_PACKAGE_NAME = "package_name";
    /**
     * Key of the string set, in the default SharedPreferences, that holds the keys of starred
     * rows.
     */
    private static final String PREF_STARRED_OPTIONS = "starred_options";
    /**
     * Key under which onSetDefaultSettings stores the current settings as JSON.
     */
    static final String PREF_DEFAULT_SETTINGS = "default_settings";
    /**
     * onActivityResult compares this against the options' request codes, so it must differ from
     * all of them.
     */
    private static final int REQUEST_SAVE_SETTINGS_FILE = 1;

    protected String mPackageName;
    protected String mApkFilePath;
    protected View mView;
    /**
     * Set by the subclass's loadCloneSettings, which onCreate calls. Saving, copying and setting
     * defaults all call toJson on it.
     */
    protected CloneSettings mCloneSettings;
    private ApplicationInfo applicationInfo;
    private PreferenceScreen preferenceScreen;
    /**
     * anchorView and selectedOption are updated on every row click before the row handles it. The
     * OptionHost getters therefore describe the row being handled, and they stay null until the
     * first click.
     */
    private View anchorView;
    private String selectedOption;
    /** The search text; only rows whose title holds it are shown. */
    String filter = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPackageName = getArguments().getString(ARG_PACKAGE_NAME);
        try {
            // GET_META_DATA is needed so getTargetPackage can read the meta-data later. An unknown
            // package fails fragment creation with IllegalStateException.
            applicationInfo = getContext().getPackageManager().getApplicationInfo(mPackageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // sourceDir is the path of the clone's installed APK.
        mApkFilePath = applicationInfo.sourceDir;
        // This runs after the APK path is known, so the subclass's loader can use it.
        loadCloneSettings();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.detail_fragment, container, false);
        // The screen is created empty in code, not inflated from XML. refresh fills it.
        preferenceScreen = new PreferenceManager(getActivity(), 0).createPreferenceScreen(getActivity());
        ListView listView = inflateListView();
        // Binding makes the list show the screen's rows; rows added or removed later appear in the
        // same list.
        preferenceScreen.bind(listView);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            anchorView = view;
            // The row is recorded before the click is passed on, so the option handling the click
            // can ask the host which row and view were tapped.
            selectedOption = ((Preference) parent.getItemAtPosition(position)).getKey();
            preferenceScreen.onItemClick(parent, view, position, id);
        });
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            Preference preference = (Preference) parent.getItemAtPosition(position);
            // Categories cannot be starred. Returning false leaves the long-press unhandled.
            if (preference instanceof PreferenceCategory) {
                return false;
            }
            Set<String> starred = getStarredOptions();
            // This toggles the key: remove returns false when the key was absent, and then it is
            // added. setupPreferences compares starred entries against option class names, so a
            // row can only be starred if its key is its class name.
            if (!starred.remove(preference.getKey())) {
                starred.add(preference.getKey());
            }
            // The edited copy is written back whole, because the set from getStringSet itself must
            // not be modified. apply saves in the background.
            getPreferences().edit().putStringSet(PREF_STARRED_OPTIONS, starred).apply();
            // The starred category is rebuilt at once, so the change shows immediately.
            refresh();
            return true;
        });
        ((SearchView) mView.findViewById(R.id.searchView)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the default handling. Filtering already
                // happened on each keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Every change to the search text rebuilds the entire screen with the new filter.
                filter = text;
                refresh();
                return true;
            }
        });
        mView.findViewById(R.id.menuSettings).setOnClickListener(this::showSettingsPopupMenu);
        // The first fill runs only after the screen is bound and the listeners are set.
        refresh();
        return mView;
    }

    public ListView inflateListView() {
        return (ListView) mView.findViewById(android.R.id.list);
    }

    /** Rebuilds every row, since options depend on each other. */
    public void refresh() {
        // Rows are rebuilt first, then updateStarredOptions runs on the fresh rows.
        addPreferences();
        updateStarredOptions();
    }

    protected void addPreferences() {
        // Subclasses overriding this must call it first; otherwise each refresh would add a
        // duplicate set of rows.
        preferenceScreen.removeAll();
    }

    public PreferenceScreen getPreferenceScreen() {
        return preferenceScreen;
    }

    public Preference findPreference(String key) {
        return preferenceScreen.findPreference(key);
    }

    public CloneSettings getCloneSettings() {
        return mCloneSettings;
    }

    SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(getContext());
    }

    /** The class names of the starred options. */
    Set<String> getStarredOptions() {
        // A mutable copy is returned, so callers may edit it without touching the stored set.
        return new HashSet<>(getPreferences().getStringSet(PREF_STARRED_OPTIONS, Collections.emptySet()));
    }

    void onSaveSettingsFile() {
        // The suggested file name is "<package name>.json". The chosen file comes back in
        // onActivityResult under REQUEST_SAVE_SETTINGS_FILE.
        FileChooserUtil.startSaveFileChooser(this, REQUEST_SAVE_SETTINGS_FILE, R.string.save_settings_file,
                mPackageName + ".json", "json", new String[]{"json"});
    }

    void onSetDefaultSettings() {
        // The default JSON is stored first, then the same settings are passed to the subclass's
        // setDefaults.
        getPreferences().edit().putString(PREF_DEFAULT_SETTINGS, mCloneSettings.toJson()).apply();
        setDefaults(mCloneSettings);
    }

    void onCopySettings() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled with the package name and carries the settings as JSON text.
        clipboard.setPrimaryClip(ClipData.newPlainText(mPackageName, mCloneSettings.toJson()));
    }

    /** Routes each option's request code to a fresh instance of that option bound to this screen. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This runs before the result code is checked, so it also runs for cancelled results.
        ActivityUtils.reset(getActivity());
        // A cancelled or failed result is dropped for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_SAVE_SETTINGS_FILE) {
            // A failure to open or write the chosen file is shown as an error toast and is not
            // rethrown.
            try (OutputStream outputStream = FileChooserUtil.getSaveFileResult(getContext(), data)) {
                outputStream.write(mCloneSettings.toJson().getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                Toaster.showError(R.string.save_settings_file_failed, e);
            }
        } else if (requestCode == NotificationSound.requestCode) {
            // Each branch uses a new option instance, not the one behind the clicked row, so
            // everything it needs must come through the host it is attached to.
            NotificationSound option = new NotificationSound();
            option.attach(this);
            option.importSoundFile(data);
        } else if (requestCode == SpoofLocationFeature.REQUEST_PLACE_PICKER) {
            SpoofLocationFeature option = new SpoofLocationFeature();
            option.attach(this);
            option.onPlaceSelected(data);
        } else if (requestCode == ReplaceNotificationIconFeature.requestCode) {
            ReplaceNotificationIconFeature option = new ReplaceNotificationIconFeature();
            option.attach(this);
            option.replaceIconItem.onImagePicked(data);
        } else if (requestCode == BundleAppData.REQUEST_CODE) {
            BundleAppData option = new BundleAppData();
            option.attach(this);
            option.importFromIntent(data);
        } else if (requestCode == ChangeDefaultFont.requestCode) {
            ChangeDefaultFont option = new ChangeDefaultFont();
            option.attach(this);
            option.applyFontFromIntent(data);
        }
    }

    @Override
    public String getApkPath() {
        return mApkFilePath;
    }

    @Override
    public View getAnchorView() {
        return anchorView;
    }

    @Override
    public Object getSelectedOption() {
        return selectedOption;
    }

    @Override
    public String getPackageName() {
        return mPackageName;
    }

    @Override
    public String getTargetPackage() {
        // The same meta-data key is what AppUpdateTask reads to find the original app. Reading it
        // works because onCreate fetched the info with GET_META_DATA.
        return applicationInfo.metaData.getString("com.pelteto.appclone.originalPackageName");
    }

    @Override
    public boolean isDataAccessible() {
        // Data counts as accessible when this app can read the clone's data directory.
        return new File(applicationInfo.dataDir).canRead();
    }

    public abstract AssetProvider getAssetProvider();

    protected abstract void addPremiumNoticePreference(PreferenceGroup categoryTop);

    protected abstract void updateStarredOptions();

    public abstract CharSequence addNewOptionIndicator(CharSequence summary);

    protected abstract void loadCloneSettings();

    protected abstract void setDefaults(CloneSettings cloneSettings);

    protected abstract void showSettingsPopupMenu(View view);

    protected abstract void saveCloneSettings();

    protected abstract boolean showNameDialog();
}
