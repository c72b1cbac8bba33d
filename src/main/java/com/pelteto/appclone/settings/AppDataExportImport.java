/*
 * Declares an on/off setting stored under the key "appDataExportImport", passing icon, title and
 * description ids to BaseSetting; nothing is overridden, so all other behavior comes from
 * BaseSetting.
 */
package com.pelteto.appclone.settings;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.4.6") @Beta @Supported
public final class AppDataExportImport extends BaseSetting {
	
	public AppDataExportImport() {
		super(R.drawable.draw0106, R.string.str0047, R.string.str0046, "appDataExportImport");
	}
	
}
