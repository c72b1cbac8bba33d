/*
 * Declares the call log and SMS access setting from an icon, one string resource and its key. It
 * passes 0 where other settings pass a second string resource, and overrides nothing.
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
public final class DisableCallLogSmsAccessToggle extends BaseSetting {

	public DisableCallLogSmsAccessToggle() {
		super(R.drawable.draw00af, R.string.str029d, 0, "disableCallLogSmsAccess");
	}
}
