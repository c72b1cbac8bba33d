/*
 * Shows a summary entry that counts as checked while settings.bundleFilesDirectories is non-empty.
 * Tapping the entry opens BundleFilesDialog through Alerts.runOnUi with the fragment's activity.
 * When the dialog is dismissed, refresh runs so the checked state picks up any edits.
 */
package com.pelteto.appclone.settings;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.BundleFilesDialog;
import com.pelteto.appclone.feature.base.BaseSummarySetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.Supported;
import com.pelteto.appclone.util.Alerts;

@Beta @Supported
public final class BundleFilesDirectories extends BaseSummarySetting {
	
	public BundleFilesDirectories() {
		super(R.drawable.draw00ea, R.string.str006b);
	}
	
	@Override
	public Boolean isChecked() {
		// An empty list means the setting is off; no separate boolean backs this entry.
		return !settings.bundleFilesDirectories.isEmpty();
	}
	
	@Override
	public CharSequence getSummary() {
		return context.getString(R.string.str006a);
	}
	
	@Override
	public void showDialog() {
		Alerts.runOnUi(fragment.getActivity(), new Runnable() {
			@Override
			public void run() {
				new BundleFilesDialog(context, settings)
					.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							refresh();
						}
					})
					.show();
			}
		});
	}
	
}
