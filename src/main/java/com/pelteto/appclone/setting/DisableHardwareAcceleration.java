/*
 * Declares a plain toggle setting stored under the key "disableHardwareAcceleration", with an
 * icon, a title and a second string resource and no overridden behaviour.
 */
package com.pelteto.appclone.setting;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion(version = "1.4.9")
@Supported
public final class DisableHardwareAcceleration
		extends BaseSetting
{
	public DisableHardwareAcceleration()
	{
		super(R.drawable.draw00f8, R.string.str02a0, R.string.str029f, "disableHardwareAcceleration");
	}
}
