/*
 * Registers a settings entry keyed "bringAppToFrontNotification" that overrides nothing, so
 * BaseSetting supplies all of its behavior.
 */
package com.pelteto.appclone.settings.input;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.5.6")
@Beta
@Supported
@AdvancedTag
public final class BringAppToFrontNotificationOption extends BaseSetting {
    public BringAppToFrontNotificationOption() {
        // The third argument is 0 where other options pass a second string resource, so this entry
        // supplies only one string.
        super(R.drawable.draw0096,
               R.string.str03b0,
              0,
              "bringAppToFrontNotification");
    }
}
