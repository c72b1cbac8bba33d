/*
 * Declares a setting with no logic of its own; where several settings pass zero as the third
 * argument, this one passes a second string resource, under key "localOnlyNotifications".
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
public final class LocalOnlyNotifications extends BaseSetting {

    public LocalOnlyNotifications() {
        super(R.drawable.draw013a, R.string.str01c8, R.string.str01c7, "localOnlyNotifications");
    }
}
