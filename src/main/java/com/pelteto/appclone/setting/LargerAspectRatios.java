/*
 * Declares the larger-aspect-ratios toggle stored under "largerAspectRatios". While floatingApp or
 * freeFormWindow is on, isAvailable hides the toggle and also clears its stored flag.
 */
package com.pelteto.appclone.setting;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.BaseSetting;

public final class LargerAspectRatios
		extends BaseSetting
{
	public LargerAspectRatios()
	{
		super(R.drawable.draw009d, R.string.str0195, R.string.str0194, "largerAspectRatios");
	}

	@Override
	public boolean isAvailable()
	{
		if (settings.floatingApp || settings.freeFormWindow)
		{
			// Clearing the flag here keeps it from staying true while the row is hidden.
			settings.largerAspectRatios = false;
			return false;
		}
		return true;
	}
}
