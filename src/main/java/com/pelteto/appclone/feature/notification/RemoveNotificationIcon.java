/*
 * Boolean setting under key "removeNotificationIcon". After the base change handling runs, it
 * clears replaceNotificationIcon whenever removal is on, so this path never leaves both flags
 * true.
 */
package com.pelteto.appclone.feature.notification;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Listed;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion(version = "1.4.7")
@Listed
@Supported
@AdvancedTag
public final class RemoveNotificationIcon extends BaseSetting {

    public RemoveNotificationIcon() {
        super(R.drawable.draw00cb, R.string.str032c, 0, "removeNotificationIcon");
    }

    @Override
    public final void onSettingChanged() {
        super.onSettingChanged();
        // removing the icon excludes replacing it
        if (settings.removeNotificationIcon)
            settings.replaceNotificationIcon = false;
    }
}
