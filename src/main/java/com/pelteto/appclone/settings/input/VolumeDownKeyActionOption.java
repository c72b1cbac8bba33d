/*
 * Registers an action setting keyed by "volumeDownKeyAction" and "volumeDownKeyActionParam" that
 * is enabled only while volumeUpDownKeyAction is NONE. Any other value there disables this entry,
 * and VolumeUpDownKeyActionOption applies the reverse check against this action.
 */
package com.pelteto.appclone.settings.input;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.feature.base.ActionBaseSetting;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.5.21")
@Beta
@Supported
@AdvancedTag
public final class VolumeDownKeyActionOption extends ActionBaseSetting {
    public VolumeDownKeyActionOption() {
        super(R.drawable.draw0182,
              R.string.str04c2,
              "volumeDownKeyAction",
              "volumeDownKeyActionParam");
    }
    
    @Override
    public boolean isEnabled() {
        return settings.volumeUpDownKeyAction == CloneSettings.Action.NONE;
    }
}
