/*
 * Declares the multi-window toggle stored under "multiWindow". It is hidden and cleared while a
 * floating or free-form window is on, and an info dialog follows the normal confirmation when it
 * ends up on.
 */
package com.pelteto.appclone.setting;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Supported;

import util.appcompat.InfoDialog;

@Supported
public final class MultiWindow
		extends BaseSetting
{
	public MultiWindow()
	{
		super(R.drawable.draw0134, R.string.str01b1, R.string.str01b0, "multiWindow");
	}

	@Override
	public boolean isAvailable()
	{
		if (settings.floatingApp || settings.freeFormWindow)
		{
			// The stored flag is cleared, not just hidden, so it cannot stay on alongside either
			// window mode.
			settings.multiWindow = false;
			return false;
		}
		return true;
	}

	@Override
	public void showConfirmation()
	{
		super.showConfirmation();
		// The flag is read after super.showConfirmation, so the dialog appears only if the setting
		// is on at that point.
		if (settings.multiWindow)
			new InfoDialog(context, "multi_window_info", R.string.str015e).setTitle(R.string.str01b1)
					.setMessage(R.string.str01ad).setPositiveButton(android.R.string.ok, null).show();
	}
}
