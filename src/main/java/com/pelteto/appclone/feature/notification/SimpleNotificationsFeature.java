/*
 * Declares a plain boolean setting stored under simpleNotifications, with an icon, title and
 * description. It is tagged beta and advanced and relies entirely on BaseSetting.
 */
package com.pelteto.appclone.feature.notification;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion(version = "1.5.21")
@Beta
@Supported
@AdvancedTag
public final class SimpleNotificationsFeature extends BaseSetting {

	public SimpleNotificationsFeature() {
		super(R.drawable.draw0104, R.string.str04ad, R.string.str04ac, "simpleNotifications");
	}

}
