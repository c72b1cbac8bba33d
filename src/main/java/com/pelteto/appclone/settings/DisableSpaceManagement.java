package com.pelteto.appclone.settings;

import com.appcloner.gt.R;
import com.pelteto.appclone.settings.base.BaseSetting;
import com.pelteto.appclone.settings.base.Supported;

@Supported
public final class DisableSpaceManagement extends BaseSetting {
	
	public DisableSpaceManagement() {
		// No behaviour beyond what BaseSetting does with these arguments.
		super(R.drawable.draw015d, R.string.str00b8, R.string.str00b7, "disableSpaceManagement");
	}
	
}
