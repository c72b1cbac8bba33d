/*
 * Declares an on/off setting stored under the key "bundleObb", passing icon, title and description
 * ids to BaseSetting and overriding nothing.
 */
package com.pelteto.appclone.settings;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.Supported;

@Beta @Supported
public final class BundleObb extends BaseSetting {
	
	public BundleObb() {
		super(R.drawable.draw00e4, R.string.str006e, R.string.str006d, "bundleObb");
	}
	
}
