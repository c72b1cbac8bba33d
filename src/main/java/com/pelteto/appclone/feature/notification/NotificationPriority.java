/*
 * A list setting over the CloneSettings.NotificationPriority values, stored under key
 * "notificationPriority" with labels from a string array. getSummary shows a fixed string when the
 * value is NO_CHANGE and otherwise defers to BaseListSetting.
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
public final class NotificationPriority extends BaseListSetting {

    public NotificationPriority() {
        super(R.drawable.draw0144, R.string.str0329, "notificationPriority", CloneSettings.NotificationPriority.values(), R.array.array000d);
    }

    @Override
    public final CharSequence getSummary() {
        return ((settings.notificationPriority == CloneSettings.NotificationPriority.NO_CHANGE) ? context.getString(R.string.str0328) : super.getSummary());
    }
}
