/*
 * Declares the incognito keyboard setting from an icon, two string resources and the key
 * "incognitoKeyboard", adding no overrides or checks.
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
public final class IncognitoKeyboardToggle extends BaseSetting {

	public IncognitoKeyboardToggle() {
		super(R.drawable.draw0112, R.string.str02d2, R.string.str02d1, "incognitoKeyboard");
	}
}
