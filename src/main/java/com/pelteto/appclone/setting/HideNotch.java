/*
 * Declares a plain toggle setting stored under the key "hideNotch", with an icon, a title and a
 * second string resource, and no overridden behaviour.
 */
package com.pelteto.appclone.setting;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion(version = "1.5.17")
@Beta @Supported
@AdvancedTag
public final class HideNotch
		extends BaseSetting
{
	public HideNotch()
	{
		super(R.drawable.draw0130, R.string.str0416, R.string.str0415, "hideNotch");
	}
}
