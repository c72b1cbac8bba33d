/*
 * Exposes a list setting stored under the key "allowBackup", whose choices are the values of
 * CloneSettings.AllowBackup, with labels taken from R.array.array0000.
 */
package com.pelteto.appclone.settings;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.feature.base.Supported;
import com.pelteto.appclone.feature.base.BaseListSetting;

@Supported
public final class AllowBackup extends BaseListSetting {
	
	public AllowBackup() {
		super(R.drawable.draw00a3, R.string.str0036, "allowBackup", CloneSettings.AllowBackup.values(), R.array.array0000);
	}
	
}
