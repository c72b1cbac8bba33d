/*
 * Declares a plain toggle setting stored under the key "keepScreenOn", with an icon, a title and a
 * second string resource and no overridden behaviour.
 */
package com.pelteto.appclone.setting;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.Supported;

@Beta @Supported
@AdvancedTag
public final class KeepScreenOn
		extends BaseSetting
{
	public KeepScreenOn()
	{
		super(R.drawable.draw00a7, R.string.str014b, R.string.str014a, "keepScreenOn");
	}
}
