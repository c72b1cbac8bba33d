/*
 * Declares an on/off setting stored under the key "disableSpaceManagement"; every other behavior
 * comes from BaseSetting.
 */
package com.pelteto.appclone.settings;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Supported;

@Supported
public final class DisableSpaceManagement extends BaseSetting {
	
	public DisableSpaceManagement() {
		super(R.drawable.draw015d, R.string.str00b8, R.string.str00b7, "disableSpaceManagement");
	}
	
}
