/*
 * Gates the auto-fill setting on the device's Android version.
 */
package com.pelteto.appclone.feature.device;

import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.5.13")
@Beta
@Supported
@AdvancedTag
public final class DisableAutoFillToggle extends BaseSetting {

	public DisableAutoFillToggle() {
		super(R.drawable.draw00a1, R.string.str03e3, R.string.str03e2, "disableAutoFill");
	}


	/**
	 * Only switching on is gated. With disableAutoFill false and an SDK below O, an alert shows,
	 * with "8.0" passed into its message, and super is skipped, so the flag stays off. Switching
	 * off, or any device at O or later, goes straight to the inherited confirmation.
	 */
	@Override
	public final void showConfirmation() {
		if (!settings.disableAutoFill && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			new AlertDialog.Builder(context)
				.setTitle(R.string.str03e3)
				.setMessage(context.getString(R.string.str01ea, "8.0"))
				.setPositiveButton(android.R.string.ok, null)
				.show();
		} else {
			super.showConfirmation();
		}
	}
}
