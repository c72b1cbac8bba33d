/*
 * Declares the toggle setting stored under "allowTextSelection" and adds an info dialog after the
 * normal confirmation whenever the flag ends up on.
 */
package com.pelteto.appclone.setting;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.Supported;

import util.appcompat.InfoDialog;

@Beta @Supported
@AdvancedTag
public final class AllowTextSelection
		extends BaseSetting
{
	public AllowTextSelection()
	{
		super(R.drawable.draw0159, R.string.str003c, R.string.str003b, "allowTextSelection");
	}

	@Override
	public void showConfirmation()
	{
		super.showConfirmation();
		// The flag is read after super.showConfirmation has run, so the dialog shows only if the
		// setting is on at that point; nothing extra happens when it is off.
		if (settings.allowTextSelection)
			new InfoDialog(context, "allow_text_selection_info", R.string.str015e)
					.setTitle(R.string.str003c).setMessage(R.string.str025d).setPositiveButton(android.R.string.ok, null).show();
	}
}
