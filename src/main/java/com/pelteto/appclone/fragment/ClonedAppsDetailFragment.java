/*
 * Shows and edits the settings of an app that is already cloned: assets come from the APK at
 * mApkFilePath, and settings are loaded from the package file found for mPackageName. Several
 * base-class hooks are turned off here by empty overrides or pass-throughs: the premium notice,
 * defaults, saving, the name dialog and the new-option marker. The settings popup offers three
 * actions: save to file, set as default and copy.
 */
package com.pelteto.appclone.fragment;

import android.preference.PreferenceGroup;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.assets.ApkAssetProvider;
import com.pelteto.appclone.assets.AssetProvider;
import com.pelteto.appclone.util.ActionMenuBuilder;

import java.io.File;

import util.IconPackUtils;
import util.PreferenceUtils;

public class ClonedAppsDetailFragment extends MyDetailFragment {
    private static final String TAG = ClonedAppsDetailFragment.class.getSimpleName();

    @NonNull
    @Override
    public AssetProvider getAssetProvider() {
        // A new provider is built on every call, so it always reads whatever mApkFilePath holds at
        // that moment.
        return new ApkAssetProvider(mApkFilePath);
    }

    @Override
    public ListView inflateListView() {
        ListView listView = super.inflateListView();
        try {
            // Links focus both ways between the search view and the list for key navigation; if
            // that view is absent from mView, findViewById gives null, the exception is logged and
            // the list is returned without the links.
            listView.setNextFocusUpId(R.id.searchView);
            mView.findViewById(R.id.searchView).setNextFocusDownId(listView.getId());
        } catch (Exception e) {
            Log.w(TAG, e);
        }
        return listView;
    }

    @Override
    protected void addPremiumNoticePreference(PreferenceGroup categoryTop) {
        // nothing to do here
    }

    @Override
    protected void addPreferences() {
        super.addPreferences();
        // The base preferences must be added first, because the helper then configures the screen
        // they populated.
        CloneSettingsHelper.setupPreferences(getPreferenceScreen());
    }

    @Override
    protected void updateStarredOptions() {
        PreferenceUtils.updateCategory(getPreferenceScreen(), findPreference("category_starred_options"));
    }

    @Override
    public CharSequence addNewOptionIndicator(CharSequence summary) {
        // The summary is returned unchanged, so no new-option marker is ever added to this
        // screen's summaries.
        return summary;
    }

    @Override
    protected void loadCloneSettings() {
        try {
            // If locating the APK file or loading settings throws, the failure is logged and
            // a fresh CloneSettings is used, so mCloneSettings is always set after this call.
            File apkFile = IconPackUtils.getPackageFile(getContext(), mPackageName);
            mCloneSettings = CloneSettingsHelper.loadCloneSettings(getContext(), apkFile);
        } catch (Exception e) {
            Log.w(TAG, e);
            mCloneSettings = new CloneSettings();
        }
    }

    @Override
    protected void setDefaults(CloneSettings cloneSettings) {
        // nothing to do here
    }

    @Override
    protected void showSettingsPopupMenu(View view) {
        new ActionMenuBuilder(getContext())
                .addHeader(R.string.settings_menu_header)
                .addItem(R.drawable.ic_save, R.string.save_settings_file, this::onSaveSettingsFile)
                .addItem(R.drawable.ic_set_default_settings, R.string.set_default_settings, this::onSetDefaultSettings)
                .addHeader(0)
                .addItem(R.drawable.ic_copy_settings, R.string.copy_settings, this::onCopySettings)
                .show(view);
    }

    @Override
    protected void saveCloneSettings() {
        // nothing to do here
    }

    @Override
    protected boolean showNameDialog() {
        return false;
    }
}
