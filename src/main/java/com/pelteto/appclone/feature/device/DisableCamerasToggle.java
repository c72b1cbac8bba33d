/*
 * Adds the camera setting, which excludes the device admin setting. Each of the two is disabled
 * while the other's flag is set.
 */
package com.pelteto.appclone.feature.device;

import android.support.v7.app.AlertDialog;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.ReceiverClass;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.5.10")
@Beta
@Supported
@ReceiverClass("com.pelteto.appclone.action.ENABLE_CAMERAS@com.pelteto.appclone.classes.DisableCameras$EnableCamerasReceiver")
public final class DisableCamerasToggle extends BaseSetting {

	public DisableCamerasToggle() {
		super(R.drawable.draw00b0, R.string.str03e7, R.string.str03e6, "disableCameras");
	}


	/**
	 * Mirrors the device admin toggle, whose check returns !settings.disableCameras.
	 */
	@Override
	public final boolean isEnabled() {
		return !settings.disableDeviceAdmin;
	}

	/**
	 * When switching on, a non-cancelable alert joins two messages. super.showConfirmation still
	 * runs as soon as show returns, not when OK is pressed. Switching off goes straight to super.
	 */
	@Override
	public final void showConfirmation() {
		if (!settings.disableCameras) {
			new AlertDialog.Builder(context)
				.setTitle(R.string.str03e7)
				.setMessage(context.getString(R.string.str03da) + "\n\n" + context.getString(R.string.str03db))
				.setPositiveButton(android.R.string.ok, null)
				.setCancelable(false)
				.show();
		}
		super.showConfirmation();
	}
}
