/*
 * Declares the multi-window no-pause toggle stored under "multiWindowNoPause". It is hidden and
 * cleared while floatingApp or freeFormWindow is on. Turning it on below Android 7.0 shows only a
 * message formatted with "7.0" instead of the normal confirmation.
 */
package com.pelteto.appclone.setting;

import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion(version = "1.5.18")
@Beta @Supported
@AdvancedTag
public final class MultiWindowNoPause
		extends BaseSetting
{
	public MultiWindowNoPause()
	{
		super(R.drawable.draw013e, R.string.str01af, R.string.str01ae, "multiWindowNoPause");
	}

	@Override
	public boolean isAvailable()
	{
		if (settings.floatingApp || settings.freeFormWindow)
		{
			// The stored flag is cleared as well, so it cannot stay on while the row is hidden.
			settings.multiWindowNoPause = false;
			return false;
		}
		return true;
	}

	@Override
	public void showConfirmation()
	{
		// Only turning the setting on is blocked below API level 24 (N); turning it off always
		// reaches the base confirmation.
		if (!settings.multiWindowNoPause && Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
			new AlertDialog.Builder(context).setTitle(R.string.str01af).setMessage(context.getString(R.string.str01ea, "7.0"))
					.setPositiveButton(android.R.string.ok, null).show();
		else
			super.showConfirmation();
	}
}
