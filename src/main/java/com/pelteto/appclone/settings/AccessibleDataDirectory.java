package com.pelteto.appclone.settings;

import android.annotation.SuppressLint;

import com.appcloner.gt.R;
import com.pelteto.appclone.MainActivity;
import com.pelteto.appclone.settings.base.AdvancedTag;
import com.pelteto.appclone.settings.base.BaseSetting;
import com.pelteto.appclone.settings.base.Beta;
import com.pelteto.appclone.settings.base.SinceVersion;
import com.pelteto.appclone.settings.base.Supported;
import com.pelteto.appclone.util.Alerts;

@SinceVersion("1.5.18") @Beta @Supported @AdvancedTag
public final class AccessibleDataDirectory extends BaseSetting {
	
	public AccessibleDataDirectory() {
		super(R.drawable.draw00e6, R.string.str037e, 0, "accessibleDataDirectory");
	}
	
	@Override @SuppressLint("SdCardPath")
	public CharSequence getDescription() {
		return context.getString(R.string.str037d, "/data/data/" + app.getPackageName());
	}
	
	@Override
	public void apply() {
		// When this setting is off and app.isDataAccessible() is false, an alert is shown instead
		// of applying. In every other case the base apply runs.
		if(!settings.accessibleDataDirectory && !app.isDataAccessible())
			Alerts.show(MainActivity.getInstance(), R.string.str00cd);
		else
			super.apply();
	}
	
}
