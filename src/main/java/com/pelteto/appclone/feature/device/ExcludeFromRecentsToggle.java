package com.pelteto.appclone.feature.device;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Supported;

@Supported
public final class ExcludeFromRecentsToggle extends BaseSetting {

	public ExcludeFromRecentsToggle() {
		super(R.drawable.draw00c3, R.string.str00ec, 0, "excludeFromRecents");
	}


	@Override
	public final boolean isEnabled() {
		// Unavailable for floating or free-form windows; the option is switched off too.
		if (settings.floatingApp | settings.freeFormWindow) {
			settings.excludeFromRecents = false;
			return false;
		} else {
			return true;
		}
	}
}
