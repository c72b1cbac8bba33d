/*
 * Adds the Android ID setting. Its action opens an Android ID dialog on the shared settings object
 * in place of the inherited confirmation, and calls refresh once that dialog is dismissed.
 */
package com.pelteto.appclone.feature.device;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.AndroidIdDialog;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.5.17")
@Beta
@Supported
@AdvancedTag
public final class ChangeAndroidIdToggle extends BaseSetting {

	public ChangeAndroidIdToggle() {
		super(R.drawable.draw008e, R.string.str007d, R.string.str007c, "changeAndroidId");
	}


	/**
	 * The inherited confirmation is never called here, so every change goes through the dialog,
	 * whatever state the setting is in.
	 */
	@Override
	public final void showConfirmation() {
		new AndroidIdDialog(context, settings).setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public final void onDismiss(DialogInterface dialogInterface) {
				refresh();
			}
		}).show();
	}
}
