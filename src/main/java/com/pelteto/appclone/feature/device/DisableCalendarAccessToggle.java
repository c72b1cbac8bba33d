/*
 * Declares the calendar access setting from an icon, one string resource and its key. It passes 0
 * where other settings pass a second string resource, and overrides nothing.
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
public final class DisableCalendarAccessToggle extends BaseSetting {

	public DisableCalendarAccessToggle() {
		super(R.drawable.draw00d1, R.string.str029c, 0, "disableCalendarAccess");
	}
}
