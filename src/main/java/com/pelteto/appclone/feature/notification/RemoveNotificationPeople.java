/*
 * Declares a setting with no logic of its own; it passes BaseSetting a drawable, two string
 * resources and the key "removeNotificationPeople".
 */
package com.pelteto.appclone.feature.notification;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Listed;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion(version = "1.5.18")
@Listed
@Supported
@AdvancedTag
public final class RemoveNotificationPeople extends BaseSetting {

    public RemoveNotificationPeople() {
        super(R.drawable.draw0137, R.string.str0456, R.string.str0455, "removeNotificationPeople");
    }
}
