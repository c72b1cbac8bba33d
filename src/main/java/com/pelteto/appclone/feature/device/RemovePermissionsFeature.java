/*
 * Lets the user choose which of the cloned app's requested permissions to drop, saving the choice
 * as the removePermissions set. onSelected shows a warning first, then showPermissionsDialog reads
 * the permission list from the APK at host.getApkPath(). It builds one checkbox per permission,
 * grouped under two headers, and edits a working copy of the set. Only the OK button writes that
 * copy back to settings and calls refresh; isChecked then reports whether any permission is marked
 * for removal.
 */
package com.pelteto.appclone.feature.device;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.BaseSummarySetting;
import com.pelteto.appclone.feature.base.Supported;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import util.AccentTextView;
import util.ErrorReporter;
import util.PackageArchives;
import util.ViewUtils;
import util.appcompat.InfoDialog;

@Supported
public class RemovePermissionsFeature extends BaseSummarySetting {

	private static final String logTag = "ae";

    /**
     * Set once the warning has been accepted. It lives only in this instance, so a new instance
     * shows the warning again.
     */
    private boolean permissionsConfirmed;

    public RemovePermissionsFeature() {
        super(R.drawable.draw0157, R.string.str021d);
    }

    private void showPermissionsDialog() {
        try {
            Context context = this.context;
            // Reads the requested permissions straight from the APK file, not from an installed
            // package. Any exception here or further down is caught at the end, logged and
            // reported, and no dialog opens.
            PackageInfo packageInfo = PackageArchives.getArchiveInfo(context, new File(host.getApkPath()), PackageManager.GET_PERMISSIONS);
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            ViewUtils.setPadding(linearLayout, 16.0f);
            // Working copy edited by the checkboxes. Settings stay untouched until OK, so Cancel
            // simply drops this copy.
            final Set<String> toRemove = new HashSet<>(settings.removePermissions);
            // An APK that requests no permissions gets a short notice instead of an empty list.
            if (packageInfo.requestedPermissions == null) {
                new AlertDialog.Builder(context)
                        .setTitle(R.string.str021d)
                        .setMessage(R.string.str01ba)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return;
            }
            List<String> permissions = Arrays.asList(packageInfo.requestedPermissions);
            List<String> sortedPermissions = new ArrayList<>(permissions);
            // Sorting once keeps both groups alphabetical, because the split below preserves
            // order.
            Collections.sort(sortedPermissions);
            List<String> androidPermissions = new ArrayList<>();
            List<String> otherPermissions = new ArrayList<>();

            for (String permission : sortedPermissions) {
                if (permission.startsWith("android.permission.")) {
                    androidPermissions.add(permission);
                } else {
                    otherPermissions.add(permission);
                }
            }

            // All android.permission. entries come first, so each header below is added at most
            // once and directly before its group.
            List<String> allPermissions = new ArrayList<>();
            allPermissions.addAll(androidPermissions);
            allPermissions.addAll(otherPermissions);

            boolean androidHeader = false;
            boolean otherHeader = false;
            TextView header;
            String title;
            for (final String permission : allPermissions) {
                AppCompatCheckBox checkBox = new AppCompatCheckBox(context);
                if (permission.startsWith("android.permission.")) {
                    if (!androidHeader) {
                        header = new AccentTextView(context, R.color.colorAccent);
                        header.setText(R.string.str014e);
                        ViewUtils.setPadding(header, 8.0f);
                        linearLayout.addView(header);
                        androidHeader = true;
                    }
                    // Strip the "android.permission." prefix
                    title = permission.substring(19).replace('_', ' ');
                    // Example: android.permission.ACCESS_WIFI_STATE becomes ACCESS WIFI STATE,
                    // then Access wifi state after lowering all but the first letter, then Access
                    // Wi-Fi state on the next line. The length check leaves one-letter names as
                    // they are.
                    if (title.length() > 1) {
                        title = title.substring(0, 1) + title.substring(1).toLowerCase(Locale.ENGLISH);
                    }
                    // Restores acronyms that the lowercasing broke. NFC alone becomes Nfc because
                    // it keeps its leading capital, so Nfc is matched to turn it back into NFC.
                    title = title.replace("wifi", "Wi-Fi").replace("sms", "SMS").replace("mms", "MMS").replace("Nfc", "NFC");
                } else {
                    // Permissions outside the android.permission. prefix show their full name
                    // unchanged.
                    title = permission;
                    if (!otherHeader) {
                        header = new AccentTextView(context, R.color.colorAccent);
                        header.setText(R.string.str01f8);
                        ViewUtils.setPadding(header, 8.0f);
                        linearLayout.addView(header);
                        otherHeader = true;
                    }
                }
                ViewUtils.setPadding(checkBox, 8.0f);
                checkBox.setText(title);
                checkBox.setTextAppearance(context, android.R.style.TextAppearance);
                // A ticked box means the permission is kept. Unticking adds it to toRemove, and
                // ticking again takes it out.
                checkBox.setChecked(!settings.removePermissions.contains(permission));
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            toRemove.remove(permission);
                        } else {
                            toRemove.add(permission);
                        }
                    }
                });
                linearLayout.addView(checkBox);
            }
            // The list can be long, so it is wrapped in a ScrollView before going into the dialog.
            ScrollView scrollView = new ScrollView(context);
            scrollView.addView(linearLayout);
            new AlertDialog.Builder(context)
					.setTitle(R.string.str021d)
					.setView(scrollView)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Replaces the stored set with the working copy, then refresh lets the
                            // row pick up the new isChecked value.
                            settings.removePermissions = toRemove;
                            refresh();
                        }
                    })
					.setNegativeButton(android.R.string.cancel, null)
					.show();
        } catch (Exception error) {
			Log.w(logTag, error);
			ErrorReporter.report("Failed to get app permissions.", error);
        }
    }

	@Override
	public Boolean isChecked() {
		// On while at least one permission is marked for removal; a null set counts as off.
		return settings.removePermissions != null && !settings.removePermissions.isEmpty();
	}

	@Override
	public void onSelected() {
        // The warning is skipped once it has been confirmed in this instance. Otherwise, accepting
        // it both marks it confirmed and opens the list.
        if (permissionsConfirmed) {
            showPermissionsDialog();
        } else {
            new InfoDialog(context, "permissions_warning", R.string.str015e)
                    .setTitle(R.string.str021d)
                    .setMessage(R.string.str01f9)
                    .setPositiveButton(R.string.str0166, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            permissionsConfirmed = true;
                            showPermissionsDialog();
                        }
                    })
                    .show();
        }
	}

}
