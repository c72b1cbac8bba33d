/*
 * Declares the setting that flushes the logcat buffer on exit, from an icon, two string resources
 * and its key, adding no overrides.
 */
package com.pelteto.appclone.feature.device;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.5.2")
@Beta
@Supported
@AdvancedTag
public final class FlushLogcatBufferOnExitToggle extends BaseSetting {

	public FlushLogcatBufferOnExitToggle() {
		super(R.drawable.draw00e0, R.string.str0407, R.string.str0406, "flushLogcatBufferOnExit");
	}
}
