/*
 * Adds the Wi-Fi MAC address setting. Its action opens a MAC dialog on the shared settings object
 * and calls refresh once that dialog is dismissed.
 */
package com.pelteto.appclone.feature.device;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.WifiMacDialog;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.5.15")
@Beta
@Supported
public final class HideWifiMacAddressToggle extends BaseSetting {

	public HideWifiMacAddressToggle() {
		super(R.drawable.draw0129, R.string.str02ca, R.string.str02c9, "hideWifiMacAddress");
	}


	/**
	 * The inherited confirmation is never called here, so every state change is made through the
	 * dialog.
	 */
	@Override
	public final void showConfirmation() {
		new WifiMacDialog(context, settings).setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public final void onDismiss(DialogInterface dialogInterface) {
				refresh();
			}
		}).show();
	}
}
