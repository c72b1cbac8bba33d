/*
 * Declares the free-form window setting stored under "freeFormWindow", which is hidden while
 * floatingApp is on. Turning it on first shows a dialog. Below Android 7.0 the dialog's message is
 * formatted with "7.0" and the process stops there. Otherwise an informational message appears and
 * the normal confirmation follows.
 */
package com.pelteto.appclone.setting;

import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion(version = "1.4.4")
@Beta @Supported
public final class FreeFormWindow
		extends BaseSetting
{
	public FreeFormWindow()
	{
		super(R.drawable.draw011e, R.string.str0100, 0, "freeFormWindow");
	}

	@Override
	public boolean isAvailable()
	{
		return !settings.floatingApp;
	}

	@Override
	public void showConfirmation()
	{
		// Dialogs are shown only when the setting is being turned on; turning it off goes straight
		// to the base confirmation.
		if (!settings.freeFormWindow)
		{
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
			{
				new AlertDialog.Builder(context).setTitle(R.string.str0100).setMessage(context.getString(R.string.str01ea, "7.0"))
						.setPositiveButton(android.R.string.ok, null).show();
				// Returns before super.showConfirmation, so below API level 24 (N) this path never
				// reaches the base confirmation.
				return;
			}
			else
				new AlertDialog.Builder(context).setTitle(R.string.str0100).setMessage(R.string.str00ff)
						.setPositiveButton(android.R.string.ok, null).show();
		}
		// Reached when turning the setting on from N upward, right after the info dialog is shown,
		// and whenever the setting is already on.
		super.showConfirmation();
	}
}
