/*
 * Shows the display density scale as a setting whose checked state and summary are both derived
 * from settings.densityDpiScale. The value itself is edited in DensityDialog, which is given the
 * settings object, and the row is refreshed when that dialog is dismissed.
 */
package com.pelteto.appclone.setting;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.DensityDialog;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSummarySetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

import java.util.Locale;

@SinceVersion(version = "1.4.6")
@Beta @Supported
@AdvancedTag
public final class DensityDpiScale
		extends BaseSummarySetting
{
	public DensityDpiScale()
	{
		super(R.drawable.draw018d, R.string.str00ba);
	}

	@Override
	public Boolean isChecked()
	{
		// A scale of exactly 1 means unchanged; any other value marks the setting as active.
		return settings.densityDpiScale != 1f;
	}

	@Override
	public CharSequence getSummary()
	{
		// The summary is the scale as a rounded percentage: 1.25 gives "125%", 0.875 gives
		// Math.round(87.5) = 88, shown as "88%". It is null when the scale is 1.
		return isChecked() ? String.format(Locale.ENGLISH, "%d", Math.round(settings.densityDpiScale * 100f)) + '%' : null;
	}

	@Override
	public void showDialog()
	{
		(new DensityDialog(context, settings)).setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(final DialogInterface di)
			{
				refresh();
			}
		}).show();
	}
}
