/*
 * Declares a plain toggle setting stored under the key "disableActivityTransitions", with 0 passed
 * in place of a second string resource, and no overridden behaviour beyond what the base setting
 * provides.
 */
package com.pelteto.appclone.setting;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion(version = "1.4.9")
@Beta @Supported
@AdvancedTag
public final class DisableActivityTransitions
		extends BaseSetting
{
	public DisableActivityTransitions()
	{
		super(R.drawable.draw00be, R.string.str029b, 0, "disableActivityTransitions");
	}
}
