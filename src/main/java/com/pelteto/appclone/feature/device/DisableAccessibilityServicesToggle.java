/*
 * Declares the accessibility services setting from an icon, two string resources and the key
 * "disableAccessibilityServices", with no logic of its own.
 */
package com.pelteto.appclone.feature.device;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.4.4")
@Supported
public final class DisableAccessibilityServicesToggle extends BaseSetting {

	public DisableAccessibilityServicesToggle() {
		super(R.drawable.draw0089, R.string.str00a3, R.string.str00b0, "disableAccessibilityServices");
	}
}
