/*
 * Declares an on/off setting stored under the key "installToSdCard"; BaseSetting supplies
 * everything else.
 */
package com.pelteto.appclone.settings;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Supported;

@Supported
public final class InstallToSdCard extends BaseSetting {
	
	public InstallToSdCard() {
		super(R.drawable.draw0153, R.string.str012e, R.string.str012d, "installToSdCard");
	}
	
}
