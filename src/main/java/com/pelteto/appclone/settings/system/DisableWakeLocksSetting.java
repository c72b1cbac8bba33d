/*
 * Declares a plain on/off setting identified by disableWakeLocks, marked beta and advanced, with
 * its icon, title and description passed to BaseSetting and no overrides.
 */
package com.pelteto.appclone.settings.system;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.Supported;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;

@SinceVersion(version = "1.4.7")
@Beta
@Supported
@AdvancedTag
public final class DisableWakeLocksSetting extends BaseSetting {

    public DisableWakeLocksSetting() {
        super(R.drawable.draw00a5, R.string.str02a5, R.string.str02a4, "disableWakeLocks");
    }

}
