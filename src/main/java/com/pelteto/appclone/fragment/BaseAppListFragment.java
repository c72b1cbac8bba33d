/*
 * A list screen for apps. Subclasses supply the entries, header rows included, through
 * getAllApps(), which is reloaded on every resume and after a star changes. Each row shows a
 * label, icon, version, a star kept in the default shared preferences, and either a button or a
 * popup menu owned by the AppEntry. A tap opens the detail screen, a long press toggles
 * multi-select through ActionModeHelper, and the selection feeds uninstall, save and share. Saving
 * starts a picker here and finishes in onActivityResult, with mApksToSave holding the apps in
 * between.
 */
package com.pelteto.appclone.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.appcloner.gt.R;
import com.pelteto.appclone.AppEntry;
import com.pelteto.appclone.MainActivity;
import com.pelteto.appclone.util.FileChooserUtil;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import util.ActionModeHelper;
import util.ActivityUtils;
import util.Toaster;

/** A list of apps with section headers, row actions and multi-select; subclasses say which apps. */
public abstract class BaseAppListFragment extends Fragment {
    private static final String TAG = BaseAppListFragment.class.getSimpleName();
    /**
     * The shared-preferences key of the set of starred package names, used by every subclass.
     */
    private static final String KEY_STARRED = "starred_apps";
    /**
     * One week in milliseconds: 7 * 24 * 60 * 60 * 1000 = 604800000.
     */
    private static final long RECENT_MILLIS = 7L * 24 * 60 * 60 * 1000;
    /**
     * Separate request codes tell a single-file save apart from a folder save when the result
     * arrives.
     */
    private static final int REQUEST_CODE_SAVE_APK = 101;
    private static final int REQUEST_CODE_SAVE_APKS = 102;
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    /**
     * Never assigned in this class, so a subclass must set it before rows are bound or clicked.
     */
    protected ActionModeHelper<AppEntry> mActionModeHelper;
    protected MainActivity mMainActivity;
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Replaced, not edited, on each refresh. The adapter reads it directly, so every change must
     * be followed by notifyDataSetChanged().
     */
    private List<AppEntry> mApps = new ArrayList<>();
    /**
     * Set by onSave() and read and cleared by onActivityResult(); a null there means nothing is
     * pending, and the result is ignored.
     */
    private List<AppEntry> mApksToSave;
    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mApps.size();
        }

        @Override
        public AppEntry getItem(int position) {
            return mApps.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across refreshes.
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            // Header rows cannot be clicked or selected.
            return !(getItem(position) instanceof AppEntry.HeaderEntry);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Rows are recycled, so bindView() must reset every view it touches.
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_list_item, parent, false);
            }
            bindView(view, getItem(position));
            return view;
        }
    };

    /**
     * The layout shown while the list has no entries.
     */
    public abstract int getEmptyViewResId();

    /**
     * Called on every refresh. It returns a new list, which may include HeaderEntry rows.
     */
    protected abstract List<AppEntry> getAllApps();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity; any other activity throws a ClassCastException here.
        mMainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        ListView listView = new ListView(inflater.getContext());
        // The layout is passed only for its layout params; false keeps the view detached until
        // addView() below.
        View emptyView = inflater.inflate(getEmptyViewResId(), layout, false);
        layout.addView(listView);
        layout.addView(emptyView);
        // ListView switches between the list and this view according to the adapter's count.
        listView.setEmptyView(emptyView);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // While multi-select is active, a tap toggles the row's selection instead of opening
            // the app.
            if (mActionModeHelper.isActive()) {
                mActionModeHelper.toggle((AppCompatActivity) getActivity(), mApps.get(position));
            } else {
                onListItemClick(view, mApps.get(position));
            }
        });
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            // A long press toggles the selection whether or not multi-select is active, and
            // returning true consumes it so no tap follows.
            mActionModeHelper.toggle((AppCompatActivity) getActivity(), mApps.get(position));
            return true;
        });
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        mApps = getAllApps();
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    private void bindView(View view, AppEntry entry) {
        boolean header = entry instanceof AppEntry.HeaderEntry;
        TextView label = view.findViewById(R.id.label);
        label.setText(entry.label);
        label.setTypeface(null, header ? Typeface.BOLD : Typeface.NORMAL);
        ImageView icon = view.findViewById(R.id.icon);
        // Header entries have no applicationInfo to load an icon from.
        icon.setImageDrawable(header ? null : entry.applicationInfo.loadIcon(view.getContext().getPackageManager()));
        TextView version = view.findViewById(R.id.version);
        version.setText(getString(R.string.version, entry.versionCode));
        CheckBox star = view.findViewById(R.id.star);
        // The old listener is cleared first. Otherwise setChecked() on a recycled row would fire
        // the previous entry's listener and star or unstar the wrong app.
        star.setOnCheckedChangeListener(null);
        star.setChecked(!header && getStarredPackageNames(view.getContext()).contains(entry.packageName));
        star.setOnCheckedChangeListener((buttonView, isChecked) -> setStarred(entry.packageName, isChecked));
        Button button = view.findViewById(R.id.button);
        button.setText(entry.getButtonText());
        // The entry itself acts as the button's click listener.
        button.setOnClickListener(entry);
        View menuSettings = view.findViewById(R.id.menuSettings);
        menuSettings.setOnClickListener(v -> {
            PopupMenu popupMenu = entry.createPopupMenu(v, mMainActivity);
            if (popupMenu != null) {
                popupMenu.show();
            }
        });
        // Headers show only their label.
        for (View v : new View[]{icon, version, star}) {
            v.setVisibility(header ? View.GONE : View.VISIBLE);
        }
        button.setVisibility(entry.hasButton() ? View.VISIBLE : View.GONE);
        // The menu shows only on rows that are not headers and have no button.
        menuSettings.setVisibility(header || entry.hasButton() ? View.GONE : View.VISIBLE);
        // The activated state highlights selected rows. It is recomputed on every bind because
        // views are recycled.
        view.setActivated(mActionModeHelper.selectedItems.contains(entry));
    }

    public static List<String> getStarredPackageNames(Context context) {
        // Copied, because the set returned by SharedPreferences must not be modified.
        return new ArrayList<>(PreferenceManager.getDefaultSharedPreferences(context).getStringSet(KEY_STARRED, new HashSet<>()));
    }

    private void setStarred(String packageName, boolean starred) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A new set is stored because editing the returned set in place is not guaranteed to
        // persist.
        Set<String> packageNames = new HashSet<>(getStarredPackageNames(getContext()));
        // add() and remove() return false when nothing changes, for example when an already
        // starred app is starred again, so no write and no refresh follow.
        if (starred ? packageNames.add(packageName) : packageNames.remove(packageName)) {
            preferences.edit().putStringSet(KEY_STARRED, packageNames).apply();
            // Reloads the list so getAllApps() sees the new starred set.
            refresh();
        }
    }

    /** All installed apps, with their meta-data. */
    public List<ApplicationInfo> getInstalledApplications() {
        return getContext().getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
    }

    protected int getVersionCode(ApplicationInfo applicationInfo) throws PackageManager.NameNotFoundException {
        // Throws when the package has been removed since the list was read.
        return getContext().getPackageManager().getPackageInfo(applicationInfo.packageName, 0).versionCode;
    }

    /** The first install time when it lies within the last week, else null. */
    protected Long getRecentlyInstalledTimestamp(PackageManager packageManager, ApplicationInfo applicationInfo) throws PackageManager.NameNotFoundException {
        long firstInstallTime = packageManager.getPackageInfo(applicationInfo.packageName, 0).firstInstallTime;
        // For example, an app installed 3 days ago gives 259200000 < 604800000, so its time is
        // returned; one installed 8 days ago gives null.
        return System.currentTimeMillis() - firstInstallTime < RECENT_MILLIS ? firstInstallTime : null;
    }

    /** Removes the later entries of an app that stands in the collection more than once. */
    public static void removeDuplicates(Collection<AppEntry> entries) {
        // Entries are matched by package name. The first entry of each package is kept and the
        // order is otherwise unchanged, and the collection's iterator must support remove().
        Set<String> packageNames = new HashSet<>();
        for (Iterator<AppEntry> iterator = entries.iterator(); iterator.hasNext(); ) {
            if (!packageNames.add(iterator.next().packageName)) {
                iterator.remove();
            }
        }
    }

    /** Opens the clone's detail screen. */
    protected void onListItemClick(View v, AppEntry entry) {
        mMainActivity.showDetail(entry);
    }

    protected void onLaunch(ApplicationInfo applicationInfo) {
        // Null when the app has no launcher activity, in which case a toast is shown instead.
        Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(applicationInfo.packageName);
        if (intent == null) {
            Toaster.show(R.string.launch_failed);
        } else {
            startActivity(intent);
        }
    }

    protected void onUninstall(ApplicationInfo applicationInfo) {
        // This only starts the system uninstall screen; the user confirms there.
        startActivity(new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", applicationInfo.packageName, null)));
    }

    protected void onShowAppInfo(ApplicationInfo applicationInfo) {
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", applicationInfo.packageName, null)));
    }

    protected void uninstallSelected() {
        // Copied so the selection itself is not changed, and deduplicated so an app listed twice
        // gets one uninstall request.
        List<AppEntry> entries = new ArrayList<>(mActionModeHelper.selectedItems);
        removeDuplicates(entries);
        for (AppEntry entry : entries) {
            onUninstall(entry.applicationInfo);
        }
    }

    /** Copies the APKs to a file (one app) or a folder (several apps) that the user picks. */
    protected void onSave(Collection<AppEntry> entries) {
        mApksToSave = new ArrayList<>(entries);
        removeDuplicates(mApksToSave);
        // One app opens a file picker with a suggested name. Several apps open a folder picker,
        // and one file per app is created in that folder later.
        if (mApksToSave.size() == 1) {
            FileChooserUtil.startSaveFileChooser(this, REQUEST_CODE_SAVE_APK, R.string.save, getApkName(mApksToSave.get(0)), "apk", new String[]{"apk"});
        } else {
            // The lock() here is undone by the ActivityUtils.reset() call in onActivityResult().
            ActivityUtils.lock(getActivity());
            startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), REQUEST_CODE_SAVE_APKS);
        }
    }

    private static String getApkName(AppEntry entry) {
        // For example, the label Foo and version code 12 give "Foo 12.apk".
        return entry.label + " " + entry.versionCode + ".apk";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes go to the superclass.
        if (requestCode != REQUEST_CODE_SAVE_APK && requestCode != REQUEST_CODE_SAVE_APKS) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // reset() runs before the result checks, so a cancelled picker also undoes lock().
        ActivityUtils.reset(getActivity());
        // mApksToSave is not kept in the saved instance state, so it is null when the fragment was
        // recreated while the picker was open.
        if (resultCode != Activity.RESULT_OK || data == null || mApksToSave == null) {
            return;
        }
        try {
            for (AppEntry entry : mApksToSave) {
                Uri uri = data.getData();
                if (requestCode == REQUEST_CODE_SAVE_APKS) {
                    // The tree URI names a folder, and it must become a document URI before
                    // createDocument() can add a file under it.
                    Uri folder = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
                    // One new document is created per app, named like "Foo 12.apk".
                    uri = DocumentsContract.createDocument(getContext().getContentResolver(), folder, APK_MIME_TYPE, getApkName(entry));
                }
                // Reads the installed APK straight from sourceDir; both streams are closed even on
                // failure.
                try (InputStream in = new FileInputStream(entry.applicationInfo.sourceDir);
                     OutputStream out = getContext().getContentResolver().openOutputStream(uri)) {
                    IOUtils.copy(in, out);
                }
            }
            Toaster.show(R.string.saved);
        } catch (Exception e) {
            Log.w(TAG, e);
            Toaster.showError(R.string.save_failed, e);
        }
        // Cleared on both success and failure, so a later result cannot reuse the list.
        mApksToSave = null;
    }

    /** Sends the APKs to an app the user picks. */
    protected void onShare(Collection<AppEntry> entries) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (AppEntry entry : entries) {
            // The authority is the app's package name plus ".files", which must match a
            // FileProvider whose paths cover sourceDir.
            Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".files", new File(entry.applicationInfo.sourceDir));
            // Duplicates are dropped by URI, so an app listed twice is sent once.
            if (!uris.contains(uri)) {
                uris.add(uri);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType(APK_MIME_TYPE)
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    /** Starts a message about the clone, with what tells it apart, for the user to send. */
    protected void onReportAppIssue(ApplicationInfo applicationInfo) {
        // The message holds the clone's package name and the value of its
        // com.pelteto.appclone.originalPackageName meta-data entry, one per line.
        String text = applicationInfo.packageName + "\n" + applicationInfo.metaData.getString("com.pelteto.appclone.originalPackageName");
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.report_app_issue)).putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, getString(R.string.report_app_issue)));
    }
}
