/*
 * Declares a plain on/off setting identified by makeHomeApp, passing its icon, title and
 * description to BaseSetting with no overrides.
 */
package com.pelteto.appclone.settings.system;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion(version = "1.4.7")
@Supported
public final class MakeHomeAppSetting extends BaseSetting {

    public MakeHomeAppSetting() {
        super(R.drawable.draw0102, R.string.str030a, R.string.str0309, "makeHomeApp");
    }

}
