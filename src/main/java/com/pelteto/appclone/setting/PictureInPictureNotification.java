/*
 * Declares the picture-in-picture notification toggle stored under "pictureInPictureNotification".
 * Turning it on below Android 8.0 shows only a message formatted with "8.0" instead of the normal
 * confirmation.
 */
package com.pelteto.appclone.setting;

import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.Supported;

@Beta @Supported
public final class PictureInPictureNotification
		extends BaseSetting
{
	public PictureInPictureNotification()
	{
		super(R.drawable.draw013d, R.string.str0200, R.string.str01fe, "pictureInPictureNotification");
	}

	@Override
	public void showConfirmation()
	{
		// Only turning the setting on is blocked below API level 26 (O); when the flag is already
		// true, the condition fails and the base confirmation always runs.
		if (!settings.pictureInPictureNotification && Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
			new AlertDialog.Builder(context).setTitle(R.string.str0200).setMessage(context.getString(R.string.str01ea, "8.0"))
					.setPositiveButton(android.R.string.ok, null).show();
		else
			super.showConfirmation();
	}
}
