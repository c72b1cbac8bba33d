/*
 * Declares a setting with no logic of its own: the constructor hands BaseSetting a drawable, a
 * string resource, zero as the third argument and the key "headsUpNotifications".
 */
package com.pelteto.appclone.feature.notification;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Listed;
import com.pelteto.appclone.feature.base.Supported;

@Listed
@Supported
@AdvancedTag
public final class HeadsUpNotifications extends BaseSetting {

    public HeadsUpNotifications() {
        super(R.drawable.draw0172, R.string.str01c2, 0, "headsUpNotifications");
    }
}
