/*
 * Shows a summary entry that mirrors settings.redirectExternalStorage, which is edited through
 * RedirectStorageDialog. refresh runs when that dialog is dismissed. isAvailable hides the entry
 * when the target package matches one of three fixed names.
 */
package com.pelteto.appclone.settings;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.RedirectStorageDialog;
import com.pelteto.appclone.feature.base.BaseSummarySetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;

@SinceVersion("1.4.18") @Beta
public final class RedirectExternalStorage extends BaseSummarySetting {
	
	public RedirectExternalStorage() {
		super(R.drawable.draw016f, R.string.str0346);
	}
	
	@Override
	public Boolean isChecked() {
		// A single boolean backs this entry, unlike ClearCache, which combines two flags.
		return settings.redirectExternalStorage;
	}
	
	@Override
	public CharSequence getSummary() {
		return context.getString(R.string.str0345);
	}
	
	// not offered for these target packages
	@Override
	public boolean isAvailable() {
		String pkg = host.getTargetPackage();
		// Calling equals on the constants means a null target package never throws, and a null
		// package counts as available.
		return !("com.whatsapp".equals(pkg) || "com.whatsapp.w4b".equals(pkg) || "com.zing.zalo-example99".equals(pkg));
	}
	
	@Override
	public void showDialog() {
		new RedirectStorageDialog(context, settings)
			.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					refresh();
				}
			})
			.show();
	}
	
}
