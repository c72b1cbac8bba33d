/*
 * Adds the device admin setting. It is disabled while disableCameras is set, which is the reverse
 * of the check in the camera toggle.
 */
package com.pelteto.appclone.feature.device;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Supported;

@Supported
public final class DisableDeviceAdminToggle extends BaseSetting {

	public DisableDeviceAdminToggle() {
		super(R.drawable.draw00fc, R.string.str00b1, R.string.str00b0, "disableDeviceAdmin");
	}


	@Override
	public final boolean isEnabled() {
		return !settings.disableCameras;
	}
}
