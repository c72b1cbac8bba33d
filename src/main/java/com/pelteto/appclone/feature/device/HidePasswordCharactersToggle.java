/*
 * Declares the password character setting from an icon, two string resources and the key
 * "hidePasswordCharacters", adding no overrides or checks of its own.
 */
package com.pelteto.appclone.feature.device;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.4.18")
@Beta
@Supported
@AdvancedTag
public final class HidePasswordCharactersToggle extends BaseSetting {

	public HidePasswordCharactersToggle() {
		super(R.drawable.draw00a0, R.string.str02c8, R.string.str02c7, "hidePasswordCharacters");
	}
}
