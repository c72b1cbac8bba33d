/*
 * Declares a plain boolean setting stored under showNotificationTime, with an icon and title but
 * no description. It is tagged beta and advanced and relies entirely on BaseSetting.
 */
package com.pelteto.appclone.feature.notification;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion(version = "1.4.7")
@Beta
@Supported
@AdvancedTag
public final class ShowNotificationTimeFeature extends BaseSetting {

	public ShowNotificationTimeFeature() {
		super(R.drawable.draw0088, R.string.str032e, 0, "showNotificationTime");
	}

}
