/*
 * Declares the floating-app setting stored under "floatingApp", which lists the overlay,
 * task-reorder and vibrate permissions as required. It is hidden while freeFormWindow is on.
 * Instead of a plain confirmation, it opens FloatingAppDialog with the settings object and
 * refreshes the row once that dialog closes.
 */
package com.pelteto.appclone.setting;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.FloatingAppDialog;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.PermissionRequired;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion(version = "1.4.14")
@Beta @Supported
@PermissionRequired({"android.permission.SYSTEM_ALERT_WINDOW", "android.permission.REORDER_TASKS", "android.permission.VIBRATE"})
public final class FloatingApp
		extends BaseSetting
{
	public FloatingApp()
	{
		super(R.drawable.draw011e, R.string.str00fc, 0, "floatingApp");
	}

	@Override
	public boolean isAvailable()
	{
		// FreeFormWindow checks floatingApp the same way, so once one of the two is on, the other
		// is hidden.
		return !settings.freeFormWindow;
	}

	@Override
	public void showConfirmation()
	{
		(new FloatingAppDialog(context, settings)).setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(final DialogInterface di)
			{
				refresh();
			}
		}).show();
	}
}
