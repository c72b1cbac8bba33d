/*
 * Declares the in-app search setting from an icon, one string resource and its key, passing 0 in
 * place of a second string resource.
 */
package com.pelteto.appclone.feature.device;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.4.9")
@Beta
@Supported
public final class DisableInAppSearchToggle extends BaseSetting {

	public DisableInAppSearchToggle() {
		super(R.drawable.draw0154, R.string.str02a1, 0, "disableInAppSearch");
	}
}
