/*
 * Declares a plain on/off setting identified by makeCameraApp, passing its icon, title and
 * description to BaseSetting with no further behaviour.
 */
package com.pelteto.appclone.settings.system;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion(version = "1.4.9")
@Supported
public final class MakeCameraAppSetting extends BaseSetting {

    public MakeCameraAppSetting() {
        super(R.drawable.draw013c, R.string.str0308, R.string.str0307, "makeCameraApp");
    }

}
