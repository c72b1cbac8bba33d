/*
 * Adds the permission prompts setting, with a version gate and an information notice shown before
 * it is switched on.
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
public final class DisablePermissionPromptsToggle extends BaseSetting {

	public DisablePermissionPromptsToggle() {
		super(R.drawable.draw0163, R.string.str03ef, R.string.str03ee, "disablePermissionPrompts");
	}


	/**
	 * There are three cases. With the flag off and an SDK below M (6.0), an unsupported-version
	 * alert shows and the method returns without calling super. With the flag off on M or later,
	 * two joined messages show and super runs at once. With the flag on, both alerts are skipped
	 * and super runs.
	 */
	@Override
	public final void showConfirmation() {
		if (!settings.disablePermissionPrompts) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				new AlertDialog.Builder(context)
					.setTitle(R.string.str03ef)
					.setMessage(context.getString(R.string.str01ea, "6.0"))
					.setPositiveButton(android.R.string.ok, null)
					.show();

				return;
			} else {
				new AlertDialog.Builder(context)
					.setTitle(R.string.str03ef)
					.setMessage(context.getString(R.string.str03ec) + "\n\n" + context.getString(R.string.str03ed))
					.setPositiveButton(android.R.string.ok, null)
					.show();
			}
		}

		super.showConfirmation();
	}
}
