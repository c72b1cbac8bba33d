/*
 * Adds a boolean setting for the autoRemoveFromRecents flag. It is kept off whenever it conflicts
 * with other window or recents settings, and it can only be switched on from Lollipop upward.
 */
package com.pelteto.appclone.feature.device;

import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Supported;

@Supported
public final class AutoRemoveFromRecentsFeature extends BaseSetting {

	public AutoRemoveFromRecentsFeature() {
		super(R.drawable.draw00c3, R.string.str0058, 0, "autoRemoveFromRecents");
	}

    @Override
    public boolean isAvailable() {
        // Reporting the row as unavailable also forces the flag off. This stops a hidden option
        // from staying active while excludeFromRecents, floatingApp or freeFormWindow is set.
        if (settings.excludeFromRecents || settings.floatingApp | settings.freeFormWindow) {
            settings.autoRemoveFromRecents = false;
            return false;
        }
        return true;
    }

	@Override
	public void onSelected() {
		// Only switching on is gated. Below Lollipop a notice is shown and super is skipped, so
		// the flag stays false; switching off always reaches super.
		if (!settings.autoRemoveFromRecents && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			new AlertDialog.Builder(context)
					.setTitle(R.string.str0058)
					.setMessage(context.getString(R.string.str01ea, "5.0"))
					.setPositiveButton(android.R.string.ok, null)
					.show();
		} else {
			super.onSelected();
		}
	}

    @Override
    public void onSettingChanged() {
        super.onSettingChanged();
        // This is re-applied after every change, so a change never leaves both recents options on
        // together.
        if (settings.excludeFromRecents) {
            settings.autoRemoveFromRecents = false;
        }
    }

}
