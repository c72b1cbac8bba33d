/*
 * When the app chooser dialog appears, swaps its list adapter for one over the list fragment's
 * installed apps, so each row shows the app's label with its icon at the start. The icon size is
 * 40 dp, converted to pixels once, and the package manager comes from the icon editor's detail
 * fragment.
 */
package com.pelteto.appclone.util;

import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelteto.appclone.fragment.BaseAppListFragment;

/** Once the app chooser shows, gives each row of the list fragment's apps its launcher icon. */
final class AppListCallback implements DialogInterface.OnShowListener {

    final AppIconEditor editor;
    final BaseAppListFragment appListFragment;

    AppListCallback(AppIconEditor editor, BaseAppListFragment appListFragment) {
        this.editor = editor;
        this.appListFragment = appListFragment;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        final PackageManager packageManager = editor.getDetailFragment().getContext().getPackageManager();
        ListView listView = ((AlertDialog) dialog).getListView();
        // 40 dp in pixels; at density 2.0 this gives 80 px square icons.
        final int size = (int) (40 * listView.getResources().getDisplayMetrics().density);
        listView.setAdapter(new ArrayAdapter<ApplicationInfo>(listView.getContext(), android.R.layout.select_dialog_item, android.R.id.text1, appListFragment.getInstalledApplications()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base adapter inflates or reuses the row and fills it from toString; the
                // label then replaces that text.
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(getItem(position).loadLabel(packageManager));
                Drawable icon = getItem(position).loadIcon(packageManager);
                // Bounds are required because setCompoundDrawablesRelative draws each drawable at
                // its set bounds. Icons are loaded again on every bind, with no cache.
                icon.setBounds(0, 0, size, size);
                view.setCompoundDrawablesRelative(icon, null, null, null);
                return view;
            }
        });
    }
}
