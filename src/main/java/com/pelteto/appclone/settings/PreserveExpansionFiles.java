/*
 * Declares an on/off setting stored under the key "preserveExpansionFiles", with icon, title and
 * description ids and no overrides.
 */
package com.pelteto.appclone.settings;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.SinceVersion;

@SinceVersion("1.5.0")
public final class PreserveExpansionFiles extends BaseSetting {
	
	public PreserveExpansionFiles() {
		super(R.drawable.draw0093, R.string.str0484, R.string.str0483, "preserveExpansionFiles");
	}
	
}
