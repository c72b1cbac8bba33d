/*
 * Adds the incognito mode setting. It is switched on through an incognito dialog on the shared
 * settings object and switched off through the inherited confirmation.
 */
package com.pelteto.appclone.feature.device;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.IncognitoDialog;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.4.12")
@Beta
@Supported
@AdvancedTag
public final class IncognitoModeToggle extends BaseSetting {

	public IncognitoModeToggle() {
		super(R.drawable.draw0107, R.string.str011a, R.string.str0119, "incognitoMode");
	}


	/**
	 * With incognitoMode false, the dialog opens and refresh runs when it is dismissed. With
	 * incognitoMode true, super is called and no dialog is shown.
	 */
	@Override
	public final void showConfirmation() {
		if (!settings.incognitoMode) {
			new IncognitoDialog(context, settings).setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public final void onDismiss(DialogInterface dialogInterface) {
					refresh();
				}
			}).show();
		} else {
			super.showConfirmation();
		}
	}
}
