/*
 * Adds the screen-off exit setting. Its action opens a screen-off dialog on the shared settings
 * object in place of the inherited confirmation, and calls refresh when that dialog is dismissed.
 */
package com.pelteto.appclone.feature.device;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.ScreenOffDialog;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.5.15")
@Beta
@Supported
@AdvancedTag
public final class ExitAppOnScreenOffToggle extends BaseSetting {

	public ExitAppOnScreenOffToggle() {
		super(R.drawable.draw0142, R.string.str00f1, 0, "exitAppOnScreenOff");
	}


	/**
	 * The inherited confirmation is never called here, so switching on and switching off both go
	 * through the dialog.
	 */
	@Override
	public final void showConfirmation() {
		new ScreenOffDialog(context, settings).setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public final void onDismiss(DialogInterface dialogInterface) {
				refresh();
			}
		}).show();
	}
}
