/*
 * Adds the fingerprint option for stealth mode. The class is annotated with the USE_FINGERPRINT
 * permission, and the option is enabled only while stealth mode or app password stealth mode is
 * on.
 */
package com.pelteto.appclone.feature.device;

import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.PermissionRequired;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.4.15")
@Beta
@Supported
@PermissionRequired("android.permission.USE_FINGERPRINT")
public final class StealthModeFingerprintToggle extends BaseSetting {

	public StealthModeFingerprintToggle() {
		super(R.drawable.draw00dd, R.string.str035c, R.string.str035b, "stealthModeUseFingerprint");
	}


	@Override
	public final boolean isEnabled() {
		return (settings.stealthMode || settings.appPasswordStealthMode);
	}

	/**
	 * Switching on below Android 6.0 (API M) shows an unsupported-version alert, with "6.0" passed
	 * into its message, and skips super, so the flag stays off. Switching off, or any device at M
	 * or later, uses the inherited confirmation.
	 */
	@Override
	public final void showConfirmation() {
		if (!settings.stealthModeUseFingerprint && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			new AlertDialog.Builder(context)
				.setTitle(R.string.str035c)
				.setMessage(context.getString(R.string.str01ea, "6.0"))
				.setPositiveButton(android.R.string.ok, null)
				.show();
		} else {
			super.showConfirmation();
		}
	}
}
