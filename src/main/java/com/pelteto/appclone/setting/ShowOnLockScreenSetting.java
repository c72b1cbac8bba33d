/*
 * Declares a plain on/off setting identified by showOnLockScreen, passing only its icon, title and
 * description to BaseSetting with no overrides.
 */
package com.pelteto.appclone.setting;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Supported;

@Beta
@Supported
@AdvancedTag
public final class ShowOnLockScreenSetting extends BaseSetting {

    public ShowOnLockScreenSetting() {
        super(R.drawable.draw0117, R.string.str0240, R.string.str023f, "showOnLockScreen");
    }

}
