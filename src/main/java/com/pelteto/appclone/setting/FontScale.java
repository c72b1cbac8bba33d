/*
 * Shows the font scale as a setting whose checked state and summary are both derived from
 * settings.fontScale. The value is edited in FontScaleDialog, which is given the settings object,
 * and the row is refreshed when that dialog is dismissed.
 */
package com.pelteto.appclone.setting;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.FontScaleDialog;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSummarySetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

import java.util.Locale;

@SinceVersion(version = "1.4.6")
@Beta @Supported
@AdvancedTag
public final class FontScale
		extends BaseSummarySetting
{
	public FontScale()
	{
		super(R.drawable.draw00f4, R.string.str00fe);
	}

	@Override
	public Boolean isChecked()
	{
		// A scale of exactly 1 means unchanged; any other value marks the setting as active.
		return settings.fontScale != 1f;
	}

	@Override
	public CharSequence getSummary()
	{
		// The summary is the scale as a rounded percentage: 1.15 gives "115%", 0.85 gives "85%".
		// It is null when the scale is 1.
		return isChecked() ? String.format(Locale.ENGLISH, "%d", Math.round(settings.fontScale * 100f)) + '%' : null;
	}

	@Override
	public void showDialog()
	{
		(new FontScaleDialog(context, settings)).setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(final DialogInterface di)
			{
				refresh();
			}
		}).show();
	}
}
