package com.pelteto.appclone.settings;

import android.annotation.SuppressLint;

import com.appcloner.gt.R;
import com.pelteto.appclone.MainActivity;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;
import com.pelteto.appclone.util.Alerts;

@SinceVersion("1.5.18") @Beta @Supported @AdvancedTag
public final class AccessibleDataDirectory extends BaseSetting {
	
	public AccessibleDataDirectory() {
		super(R.drawable.draw00e6, R.string.str037e, 0, "accessibleDataDirectory");
	}
	
	@Override @SuppressLint("SdCardPath")
	public CharSequence getSummary() {
		return context.getString(R.string.str037d, "/data/data/" + host.getPackageName());
	}
	
	@Override
	public void showConfirmation() {
		// When this setting is off and host.isDataAccessible() is false, an alert is shown instead
		// of applying. In every other case the base confirmation runs.
		if(!settings.accessibleDataDirectory && !host.isDataAccessible())
			Alerts.show(MainActivity.getInstance(), R.string.str00cd);
		else
			super.showConfirmation();
	}
	
}
