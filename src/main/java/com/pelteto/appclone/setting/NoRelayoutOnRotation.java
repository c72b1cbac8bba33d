/*
 * Declares a plain toggle setting stored under the key "noRelayoutOnRotation", with an icon, a
 * title and a second string resource, and no overridden behaviour.
 */
package com.pelteto.appclone.setting;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion(version = "1.4.18")
@Supported
public final class NoRelayoutOnRotation
		extends BaseSetting
{
	public NoRelayoutOnRotation()
	{
		super(R.drawable.draw0151, R.string.str031a, R.string.str0319, "noRelayoutOnRotation");
	}
}
