/*
 * Declares the share actions setting from an icon, two string resources and the key
 * "disableShareActions", adding no overrides or checks of its own.
 */
package com.pelteto.appclone.feature.device;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.4.7")
@Beta
@Supported
@AdvancedTag
public final class DisableShareActionsToggle extends BaseSetting {

	public DisableShareActionsToggle() {
		super(R.drawable.draw0160, R.string.str02a3, R.string.str02a2, "disableShareActions");
	}
}
