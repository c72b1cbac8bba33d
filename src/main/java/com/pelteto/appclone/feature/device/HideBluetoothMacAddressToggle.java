/*
 * Declares the Bluetooth MAC address setting from an icon, one string resource and its key. It
 * passes 0 in place of a second string resource.
 */
package com.pelteto.appclone.feature.device;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.4.14")
@Beta
@Supported
@AdvancedTag
public final class HideBluetoothMacAddressToggle extends BaseSetting {

	public HideBluetoothMacAddressToggle() {
		super(R.drawable.draw00a6, R.string.str02c4, 0, "hideBluetoothMacAddress");
	}
}
