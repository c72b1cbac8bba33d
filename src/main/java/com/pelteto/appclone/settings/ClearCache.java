/*
 * Presents one summary entry for two cache-clearing flags, clearCacheOnExit and
 * clearCacheWhenNotUsed. Both flags are edited in ClearCacheDialog, and refresh runs on dismiss so
 * the checked state follows the edits.
 */
package com.pelteto.appclone.settings;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.ClearCacheDialog;
import com.pelteto.appclone.feature.base.BaseSummarySetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;
import com.pelteto.appclone.feature.base.ReceiverClass;

@SinceVersion("1.5.1") @Beta @Supported @ReceiverClass("com.pelteto.appclone.classes.ClearCacheReceiver")
public final class ClearCache extends BaseSummarySetting {
	
	public ClearCache() {
		super(R.drawable.draw00a9, R.string.str03bd);
	}
	
	@Override
	public Boolean isChecked() {
		// The entry is checked if either flag is on. For example, with only clearCacheWhenNotUsed
		// true, the entry still shows as on.
		return settings.clearCacheOnExit || settings.clearCacheWhenNotUsed;
	}
	
	@Override
	public CharSequence getSummary() {
		return context.getString(R.string.str03bc);
	}
	
	@Override
	public void showDialog() {
		new ClearCacheDialog(context, settings)
			.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					refresh();
				}
			})
			.show();
	}
	
}
