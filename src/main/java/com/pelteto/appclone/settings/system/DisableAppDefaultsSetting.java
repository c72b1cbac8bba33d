/*
 * Declares a plain on/off setting identified by disableAppDefaults, passing only its icon, title
 * and description to BaseSetting.
 */
package com.pelteto.appclone.settings.system;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.Supported;
import com.pelteto.appclone.feature.base.BaseSetting;

@Supported
public final class DisableAppDefaultsSetting extends BaseSetting {

    public DisableAppDefaultsSetting() {
        super(R.drawable.draw0115, R.string.str00a6, R.string.str00a5, "disableAppDefaults");
    }

}
