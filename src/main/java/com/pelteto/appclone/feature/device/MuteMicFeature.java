/*
 * Declares a plain boolean setting stored under muteMic, with an icon, title and description. It
 * is marked beta, requires MODIFY_AUDIO_SETTINGS, and takes all its behaviour from BaseSetting.
 */
package com.pelteto.appclone.feature.device;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.PermissionRequired;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion(version = "1.5.10")
@Beta
@Supported
@PermissionRequired("android.permission.MODIFY_AUDIO_SETTINGS")
public final class MuteMicFeature extends BaseSetting {

	public MuteMicFeature() {
		super(R.drawable.draw0121, R.string.str0454, R.string.str0453, "muteMic");
	}

}
