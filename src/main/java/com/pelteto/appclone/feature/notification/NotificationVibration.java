/*
 * A list setting with no logic of its own: it binds key "notificationVibration" to the
 * CloneSettings.NotificationVibration values, a drawable, a title string and a label array for
 * BaseListSetting.
 */
package com.pelteto.appclone.feature.notification;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseListSetting;
import com.pelteto.appclone.feature.base.Listed;
import com.pelteto.appclone.feature.base.Supported;

@Listed
@Supported
@AdvancedTag
public final class NotificationVibration extends BaseListSetting {

    public NotificationVibration() {
        super(R.drawable.draw017e, R.string.str01d3, "notificationVibration", CloneSettings.NotificationVibration.values(), R.array.array0004);
    }
}
