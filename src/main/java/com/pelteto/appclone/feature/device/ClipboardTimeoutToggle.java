/*
 * Adds the clipboard timeout setting, which depends on the disableClipboardWriteAccess flag that
 * the clipboard access dialog edits.
 */
package com.pelteto.appclone.feature.device;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.ReceiverClass;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.4.7")
@Beta
@Supported
@ReceiverClass("com.pelteto.appclone.classes.DisableClipboardAccess$ClearClipboardReceiver")
@AdvancedTag
public final class ClipboardTimeoutToggle extends BaseSetting {

	public ClipboardTimeoutToggle() {
		super(R.drawable.draw00b9, R.string.str0295, R.string.str0294, "clipboardTimeout");
	}


	/**
	 * This check writes to settings. With disableClipboardWriteAccess true and clipboardTimeout
	 * true, one call sets clipboardTimeout to false and returns false, so the stored value is lost
	 * and does not come back when writes are allowed again.
	 */
	@Override
	public final boolean isEnabled() {
		// Unavailable while clipboard writes are disabled; the option is switched off too.
		if (settings.disableClipboardWriteAccess) {
			settings.clipboardTimeout = false;
			return false;
		} else {
			return true;
		}
	}
}
