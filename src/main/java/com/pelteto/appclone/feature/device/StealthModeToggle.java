/*
 * Adds the stealth mode setting, disabled while fakeCalculator is set. The fake calculator toggle
 * likewise disables itself while stealthMode is set, so the two exclude each other.
 */
package com.pelteto.appclone.feature.device;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.5.15")
@Beta
@Supported
public final class StealthModeToggle extends BaseSetting {

	public StealthModeToggle() {
		super(R.drawable.draw016c, R.string.str0189, R.string.str035a, "stealthMode");
	}


	@Override
	public final boolean isEnabled() {
		return !settings.fakeCalculator;
	}
}
