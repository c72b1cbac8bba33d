/*
 * Declares a setting with no logic of its own; it passes BaseSetting a drawable, two string
 * resources and the key "removeNotificationActions".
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
public final class RemoveNotificationActions extends BaseSetting {

    public RemoveNotificationActions() {
        super(R.drawable.draw0101, R.string.str032b, R.string.str032a, "removeNotificationActions");
    }
}
