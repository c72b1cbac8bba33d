/*
 * Declares the SIM operator info setting from an icon, two string resources and its key, with no
 * overrides.
 */
package com.pelteto.appclone.feature.device;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.5.17")
@Beta
@Supported
public final class HideSimOperatorInfoToggle extends BaseSetting {

	public HideSimOperatorInfoToggle() {
		super(R.drawable.draw012e, R.string.str0418, R.string.str0417, "hideSimOperatorInfo");
	}
}
