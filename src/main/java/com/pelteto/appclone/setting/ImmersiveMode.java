/*
 * Shows immersive-mode options as one summary row. Its checked state combines two flags, and its
 * summary is a fixed string. Both flags live in the settings object handed to ImmersiveDialog, and
 * the row is refreshed when that dialog is dismissed.
 */
package com.pelteto.appclone.setting;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.ImmersiveDialog;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSummarySetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion(version = "1.5.17")
@Beta @Supported
@AdvancedTag
public final class ImmersiveMode
		extends BaseSummarySetting
{
	public ImmersiveMode()
	{
		super(R.drawable.draw00f6, R.string.str0118);
	}

	@Override
	public Boolean isChecked()
	{
		// The row is checked when either immersiveMode or preventImmersiveMode is set.
		return settings.immersiveMode || settings.preventImmersiveMode;
	}

	@Override
	public CharSequence getSummary()
	{
		// The summary is the same string regardless of which flag is on.
		return context.getString(R.string.str0117);
	}

	@Override
	public void showDialog()
	{
		(new ImmersiveDialog(context, settings)).setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(final DialogInterface di)
			{
				refresh();
			}
		}).show();
	}
}
