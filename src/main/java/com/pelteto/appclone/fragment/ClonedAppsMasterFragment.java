/*
 * Lists the installed apps whose manifest metadata marks them as clones, grouped into sections,
 * and offers per-app actions through a popup menu and bulk actions through multi-select action
 * mode. getAllApps scans the installed applications, wraps each clone in an AppEntry and adds
 * extra section wrappers around that same entry. It also pushes the count of updatable apps to
 * MainActivity. Exporting or importing app data takes two steps: an AppDataHelper callback stores
 * itself and its mode in mAppDataHelper and launches a file chooser. onActivityResult then reads
 * the chooser result for that mode, hands it to the helper and clears the field.
 */
package com.pelteto.appclone.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.appcloner.gt.R;
import com.pelteto.appclone.AppEntry;
import com.pelteto.appclone.MainActivity;
import com.pelteto.appclone.SubtitleUpdater;
import com.pelteto.appclone.PreferencesEditorActivity;
import com.pelteto.appclone.update.AppUpdateTask;
import com.pelteto.appclone.util.ActionMenuBuilder;
import com.pelteto.appclone.util.AppDataHelper;
import com.pelteto.appclone.util.FileChooserUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import util.ActionModeHelper;
import util.ActivityUtils;
import util.Toaster;
import util.appcompat.InfoDialog;

public class ClonedAppsMasterFragment extends BaseAppListFragment {

    private static final String TAG = ClonedAppsMasterFragment.class.getSimpleName();

    /**
     * One request code serves both the export and the import chooser; onActivityResult tells them
     * apart by the helper's mMode, not by the code.
     */
    private static final int REQUEST_CODE_EXPORT_IMPORT_APP_DATA = 1;
    /**
     * Used as the suffix of the suggested export file name and as the only accepted type in both
     * choosers.
     */
    private static final String FILE_EXTENSION_APP_DATA = "data";

    public ClonedAppsMasterFragment() {
        // The menu is captured in onCreateActionMode and used in onSelectionChanged, so action
        // mode must be created before any selection change is reported.
        mActionModeHelper = new ActionModeHelper() {
            private Menu menu;

            @Override
            public boolean onCreateActionMode(MenuInflater inflater, Menu menu) {
                this.menu = menu;
                inflater.inflate(R.menu.cloned_apps_action_mode, menu);
                return true;
            }

            @Override
            public boolean onActionItemClicked(MenuItem item) {
                switch (item.getItemId()) {
                    // Update

                    case R.id.action_update:
                        // The selected items are passed with isForHeader false, the same as the
                        // single-app update path.
                        onUpdate(selectedItems, false);
                        return true;

                    // Save, Share, Uninstall

                    case R.id.action_save:
                        onSave(selectedItems);
                        return true;
                    case R.id.action_share:
                        onShare(selectedItems);
                        return true;
                    case R.id.action_uninstall:
                        uninstallSelected();
                        return true;
                    default:
                        return false;
                }
            }

            @Override
            public void onSelectionChanged() {
                // The update item is made visible again on every selection change, then the list
                // is refreshed to show the selection.
                menu.findItem(R.id.action_update).setVisible(true);
                notifyDataSetChanged();
            }

            @Override
            public boolean isSelectable(Object item) {
                // Section header rows cannot be selected, so bulk actions only ever receive real
                // app entries.
                return !(item instanceof AppEntry.HeaderEntry);
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity mainActivity = (MainActivity) getActivity();
        // The host must be a MainActivity; any other activity makes this cast throw.
        mainActivity.onFragmentCreated();
    }

    @Override
    public int getEmptyViewResId() {
        return R.layout.cloned_apps_empty;
    }

    @Override
    protected List<AppEntry> getAllApps() {
        final Context context = getContext();

        List<AppEntry> starredEntries = new ArrayList<>();
        List<AppEntry> updatableEntries = new ArrayList<>();
        List<AppEntry> recentEntries = new ArrayList<>();
        List<AppEntry> allEntries = new ArrayList<>();

        // Starred names are fetched once, before the loop, and then checked for each app.
        List<String> starredPackageNames = getStarredPackageNames(context);

        List<ApplicationInfo> apps = getInstalledApplications();
        if (apps != null) {
            PackageManager packageManager = context.getPackageManager();
            for (ApplicationInfo applicationInfo : apps) {
                // The core system package is skipped before its metadata is read.
                if ("android".equals(applicationInfo.packageName)) {
                    continue;
                }
                try {
                    // An app counts as a clone only if its metadata has the originalPackageName
                    // key and is not flagged hideFromClonedApps; Bundle.getBoolean returns false
                    // when that flag is absent.
                    if (applicationInfo.metaData == null ||
                            !applicationInfo.metaData.containsKey("com.pelteto.appclone.originalPackageName") ||
                            applicationInfo.metaData.getBoolean("com.pelteto.appclone.hideFromClonedApps")) {
                        continue;
                    }
                    int versionCode = getVersionCode(applicationInfo);
                    // This base entry goes in the full list, and the section wrappers below are
                    // built around it, so one app can appear in starred, updates, recent and all
                    // at the same time.
                    AppEntry appEntry = new AppEntry(applicationInfo, versionCode, null) {
                        @Override
                        public PopupMenu createPopupMenu(View view, MainActivity mainActivity) {
                            return getPopupMenu(view, mainActivity, this);
                        }
                    };
                    allEntries.add(appEntry);
                    if (appEntry.isUpdateAvailable(context)) {
                        updatableEntries.add(new AppEntry.UpdatableAppEntry(appEntry) {
                            @Override
                            public String getButtonText() {
                                return context.getString(R.string.update);
                            }

                            @Override
                            public void onClick(View v) {
                                // The row button updates only this one app.
                                ClonedAppsMasterFragment.this.onUpdate(appEntry);
                            }
                        });
                    }
                    if (starredPackageNames.contains(applicationInfo.packageName)) {
                        starredEntries.add(new AppEntry.StarredAppEntry(appEntry) {
                            @Override
                            public PopupMenu createPopupMenu(View view, MainActivity mainActivity) {
                                return getPopupMenu(view, mainActivity, this);
                            }
                        });
                    }
                    // A null timestamp means the app is left out of the recent section.
                    Long recentlyInstalledTimestamp = getRecentlyInstalledTimestamp(packageManager, applicationInfo);
                    if (recentlyInstalledTimestamp != null) {
                        recentEntries.add(new AppEntry.RecentAppEntry(appEntry, recentlyInstalledTimestamp) {
                            @Override
                            public PopupMenu createPopupMenu(View view, MainActivity mainActivity) {
                                return getPopupMenu(view, mainActivity, this);
                            }
                        });
                    }
                } catch (Exception e) {
                    // A failure on one app is logged and only that app is skipped; the scan goes
                    // on with the rest.
                    Log.w(TAG, e);
                }
            }
            MainActivity mainActivity = (MainActivity) getActivity();
            int updatableCount = updatableEntries.size();
            // MainActivity's count, label and subtitle change only when the count differs; the
            // subtitle update goes through runOnUiThread so the view is touched on the UI thread.
            if (updatableCount != mainActivity.updatableCount) {
                mainActivity.updatableCount = updatableCount;
                mainActivity.updatableLabel = mainActivity.getUpdatableLabel(updatableCount);
                mainActivity.runOnUiThread(new SubtitleUpdater(mainActivity, updatableCount));
            }
            if (!updatableEntries.isEmpty()) {
                // Each section is sorted before its header is inserted, so the header stays at
                // index 0.
                Collections.sort(updatableEntries);
                String name = context.getString(R.string.header_updates);
                updatableEntries.add(0, new AppEntry.HeaderEntry(name) {
                    @Override
                    public String getButtonText() {
                        return context.getString(R.string.update_all);
                    }

                    @Override
                    public boolean hasButton() {
                        return true;
                    }

                    @Override
                    public void onClick(View v) {
                        // Update all passes the whole updatable list, with isForHeader true.
                        ClonedAppsMasterFragment.this.onUpdate(updatableEntries, true);
                    }
                });
            }
            if (!starredEntries.isEmpty()) {
                Collections.sort(starredEntries);
                String name = context.getString(R.string.header_starred);
                starredEntries.add(0, new AppEntry.HeaderEntry(name));
            }
            if (!recentEntries.isEmpty()) {
                // Sorts newest first: for timestamps 1000 (a) and 2000 (b), compare returns 2000 -
                // 1000 = 1000 > 0, so a is placed after b.
                Collections.sort(recentEntries, (appEntry, appEntry2) -> (int) (((AppEntry.RecentAppEntry) appEntry2).timestamp - ((AppEntry.RecentAppEntry) appEntry).timestamp));
                // Keeps at most the five newest, for example 8 entries become 5; copying into a
                // new list means the header insert below does not act on a subList view.
                recentEntries = new ArrayList<>(recentEntries.subList(0, Math.min(5, recentEntries.size())));
                String name = context.getString(R.string.header_recently_installed);
                recentEntries.add(0, new AppEntry.HeaderEntry(name));
            }
            // Empty sections get no header, so a device with no clones returns an empty list.
            if (!allEntries.isEmpty()) {
                Collections.sort(allEntries);
                String name = context.getString(R.string.header_cloned_apps);
                allEntries.add(0, new AppEntry.HeaderEntry(name));
            }
            // Each addAll inserts at index 0, so the last call ends up first: the final order is
            // starred, updates, recent, then all cloned apps.
            allEntries.addAll(0, recentEntries);
            allEntries.addAll(0, updatableEntries);
            allEntries.addAll(0, starredEntries);
        }
        // If getInstalledApplications returned null, the list is empty and MainActivity's count is
        // left untouched.
        return allEntries;
    }

    @Override
    protected void onListItemClick(View v, AppEntry entry) {
        // In two-pane layout the click goes to the base handling; otherwise the popup is anchored
        // on the row's menuSettings view.
        if (mMainActivity.isTwoPane()) {
            super.onListItemClick(v, entry);
        } else {
            showPopupMenu(v.findViewById(R.id.menuSettings), entry);
        }
    }

    @NonNull
    private PopupMenu getPopupMenu(View anchor, MainActivity mainActivity, AppEntry appEntry) {
        // show() is overridden so that callers expecting a PopupMenu get the ActionMenuBuilder
        // menu instead; the PopupMenu itself is never shown.
        return new PopupMenu(mainActivity, anchor) {
            @Override
            public void show() {
                showPopupMenu(anchor, appEntry);
            }
        };
    }

    private void onExportAppData(ApplicationInfo applicationInfo) {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity == null) {
            return;
        }
        // An info dialog is shown first, and only its OK button creates the helper; in this helper
        // only onExport and onUpdateRequired do anything.
        new InfoDialog(getActivity(), "export_import_app_data_info", R.string.info_dialog_option)
                .setTitle(R.string.export_app_data)
                .setMessage(R.string.export_import_app_data_info)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> new AppDataHelper(mainActivity, applicationInfo) {
                    @Override
                    public void onExport(String fileName) {
                        // The helper and its mode must be stored before the chooser starts,
                        // because the result arrives later through onActivityResult, which reads
                        // this field.
                        mAppDataHelper = this;
                        mMode = Mode.EXPORT;
                        FileChooserUtil.startSaveFileChooser(
                                ClonedAppsMasterFragment.this,
                                REQUEST_CODE_EXPORT_IMPORT_APP_DATA,
                                R.string.export_app_data, fileName + "." + FILE_EXTENSION_APP_DATA,
                                FILE_EXTENSION_APP_DATA, new String[]{FILE_EXTENSION_APP_DATA});
                    }

                    @Override
                    public void onImport() {
                    }

                    @Override
                    public void onUpdateRequired() {
                        // If the helper reports that an update is needed, the update dialog is
                        // offered with the export title.
                        showUpdateDialog(R.string.export_app_data, applicationInfo);
                    }
                })
                .show();
    }

    private void onImportAppData(ApplicationInfo applicationInfo) {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity == null) {
            return;
        }
        new InfoDialog(getActivity(), "export_import_app_data_info", R.string.info_dialog_option)
                .setTitle(R.string.import_app_data)
                .setMessage(R.string.export_import_app_data_info)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> new AppDataHelper(mainActivity, applicationInfo) {
                    @Override
                    public void onExport(String fileName) {
                    }

                    @Override
                    public void onImport() {
                        // Same hand-off as export, but in IMPORT mode and with an open-file
                        // chooser filtered to the data extension.
                        mAppDataHelper = this;
                        mMode = Mode.IMPORT;
                        FileChooserUtil.startOpenFileChooser(
                                ClonedAppsMasterFragment.this,
                                REQUEST_CODE_EXPORT_IMPORT_APP_DATA,
                                R.string.import_app_data,
                                new String[]{FILE_EXTENSION_APP_DATA});
                    }

                    @Override
                    public void onUpdateRequired() {
                        showUpdateDialog(R.string.import_app_data, applicationInfo);
                    }
                })
                .show();
    }

    private void onPreferencesEditor(ApplicationInfo applicationInfo) {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity == null) {
            return;
        }
        Intent intent = new Intent(mainActivity, PreferencesEditorActivity.class);
        // The editor activity receives the target app through the package_name extra.
        intent.putExtra("package_name", applicationInfo.packageName);
        startActivity(intent);
    }

    private void onUpdate(AppEntry appEntry) {
        // A detached fragment ignores the request; otherwise the single entry goes through the
        // list update path.
        if (!isAdded()) {
            return;
        }
        onUpdate(Collections.singletonList(appEntry), false);
    }

    private void onUpdate(Collection<AppEntry> list, boolean isForHeader) {
        if (!isAdded()) {
            return;
        }
        // A selection can hold the same app from more than one section, so the list goes through
        // removeDuplicates before the task starts.
        BaseAppListFragment.removeDuplicates(list);
        new AppUpdateTask(getActivity(), list, isForHeader).start();
    }

    private void showPopupMenu(View v, AppEntry entry) {
        try {
            Context context = v.getContext();
            final ApplicationInfo info = entry.getApplicationInfo(context);
            Integer versionCode = entry.versionCode;
            // The update item needs a known version code (not null and not -1), and then either an
            // Android 9 (API P) device or an update reported by the entry: version 5 on API 28
            // shows it either way.
            boolean updateAvailable = (versionCode != null && versionCode != -1 &&
                    (Build.VERSION.SDK_INT == Build.VERSION_CODES.P || entry.isUpdateAvailable(context)));
            boolean masterDetail = mMainActivity.isTwoPane();

            ActionMenuBuilder builder = new ActionMenuBuilder(context);
            if (updateAvailable) {
                builder.addHeader(R.string.menu_header_update)
                        .addItem(R.drawable.ic_update, R.string.update, () -> onUpdate(entry));
            }
            builder
                    .addItem(R.drawable.ic_launch, R.string.launch, () -> onLaunch(info))
                    .addItem(R.drawable.ic_uninstall, R.string.uninstall, () -> onUninstall(info))
                    .addItem(R.drawable.ic_app_info, R.string.app_info, () -> onShowAppInfo(info))
                    .addHeader(R.string.menu_header_app_data)
                    .addItem(R.drawable.ic_export_app_data, R.string.export_app_data, () -> onExportAppData(info))
                    .addItem(R.drawable.ic_import_app_data, R.string.import_app_data, () -> onImportAppData(info))
                    .addItem(R.drawable.ic_preferences_editor, R.string.preferences_editor, () -> onPreferencesEditor(info))
                    .addHeader(R.string.menu_header_apk)
                    .addItem(R.drawable.ic_save, R.string.save, () -> onSave(Collections.singleton(entry)))
                    .addItem(R.drawable.ic_share, R.string.share, () -> onShare(Collections.singleton(entry)))
                    .addHeader(0)
                    .addItem(R.drawable.ic_report_app_issue, R.string.report_app_issue, () -> onReportAppIssue(info));
            if (!masterDetail) {
                // In single-pane layout only, Clone settings calls the base onListItemClick after
                // a 100 ms delay posted on mHandler.
                builder.addItem(R.drawable.ic_clone_settings, R.string.clone_settings, () -> mHandler.postDelayed(() ->
                        super.onListItemClick(v, entry), 100));
            }
            builder.show(v);
        } catch (Exception e) {
            Log.w(TAG, e);
        }
    }

    final void showUpdateDialog(final int titleResId, final ApplicationInfo applicationInfo) {
        // isAdded is checked both before the dialog is built and again on click, because the
        // fragment can be detached while the dialog is open.
        if (!isAdded()) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(titleResId)
                .setMessage(R.string.update_dialog_message)
                .setPositiveButton(R.string.update, (dialog, which) -> {
                    if (!isAdded()) {
                        return;
                    }
                    // This path builds the task from the ApplicationInfo, not from AppEntry
                    // objects, and skips removeDuplicates.
                    new AppUpdateTask(getActivity(), Collections.singletonList(applicationInfo)).start();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the fragment is detached, the result is dropped, including the super call.
        if (!isAdded()) {
            return;
        }
        try {
            switch (requestCode) {
                case REQUEST_CODE_EXPORT_IMPORT_APP_DATA:
                    if (mAppDataHelper != null) {
                        AppDataHelper appDataHelper = mAppDataHelper;
                        Log.i(AppDataHelper.TAG, "onActivityResult; resultCode: " + resultCode + ", mMode: " + appDataHelper.mMode);
                        // The helper's activity is reset before the result is handled.
                        ActivityUtils.reset(appDataHelper.mActivity);
                        // The mode chooses how the result is parsed, save or open; an IOException
                        // shows the error toast that matches the mode.
                        if (appDataHelper.mMode == AppDataHelper.Mode.EXPORT) {
                            try {
                                appDataHelper.onFileSelected(resultCode, FileChooserUtil.getSaveFileResult(appDataHelper.mActivity, data));
                            } catch (IOException e) {
                                Log.w(AppDataHelper.TAG, e);
                                Toaster.showError(R.string.export_app_data_failed, e);
                            }
                        } else if (appDataHelper.mMode == AppDataHelper.Mode.IMPORT) {
                            try {
                                appDataHelper.onFileSelected(resultCode, FileChooserUtil.getOpenFileResult(appDataHelper.mActivity, data));
                            } catch (IOException e) {
                                Log.w(AppDataHelper.TAG, e);
                                Toaster.showError(R.string.import_app_data_failed, e);
                            }
                        }
                        // Cleared once handled, whatever the resultCode, so a later chooser result
                        // cannot reuse a finished helper.
                        mAppDataHelper = null;
                    }
                    break;
            }
        } catch (Exception e) {
            Log.w(TAG, e);
        }
        // Reached for every result while the fragment is attached, even after an exception above
        // was logged.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Holds the helper whose chooser is pending; it is set in the onExport and onImport callbacks,
     * read and cleared in onActivityResult, and null when no transfer is waiting.
     */
    AppDataHelper mAppDataHelper;
}
