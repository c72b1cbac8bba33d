/*
 * Declares the preventScreenshots boolean setting, which is offered only while allowScreenshots is
 * off.
 */
package com.pelteto.appclone.feature.device;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Supported;

@Beta
@Supported
@AdvancedTag
public final class PreventScreenshotsFeature extends BaseSetting {

    public PreventScreenshotsFeature() {
        super(R.drawable.draw0152, R.string.str0207, R.string.str0206, "preventScreenshots");
    }

    @Override
    public boolean isAvailable() {
        // The row is hidden once allowScreenshots is set, so the two screenshot options are not
        // both shown.
        return !settings.allowScreenshots;
    }

}
