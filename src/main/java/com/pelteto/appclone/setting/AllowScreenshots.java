/*
 * Declares a toggle setting stored under the key "allowScreenshots" that is offered only while the
 * preventScreenshots setting is off.
 */
package com.pelteto.appclone.setting;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion(version = "1.5.13")
@Beta @Supported
@AdvancedTag
public final class AllowScreenshots
		extends BaseSetting
{
	public AllowScreenshots()
	{
		super(R.drawable.draw0152, R.string.str0393, R.string.str0392, "allowScreenshots");
	}

	@Override
	public boolean isAvailable()
	{
		// The setting is hidden whenever preventScreenshots is true.
		return !settings.preventScreenshots;
	}
}
