/*
 * Declares the logcat logging setting from an icon, two string resources and the key
 * "disableLogcatLogging", adding no overrides or checks of its own.
 */
package com.pelteto.appclone.feature.device;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.5.2")
@Beta
@Supported
@AdvancedTag
public final class DisableLogcatLoggingToggle extends BaseSetting {

	public DisableLogcatLoggingToggle() {
		super(R.drawable.draw00f1, R.string.str03eb, R.string.str03ea, "disableLogcatLogging");
	}
}
