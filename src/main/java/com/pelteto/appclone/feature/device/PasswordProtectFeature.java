/*
 * Adds the passwordProtectApp setting. It is hidden while fakeCalculator is on, and switching it
 * on goes through a password dialog instead of toggling directly.
 */
package com.pelteto.appclone.feature.device;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.PasswordProtectDialog;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion(version = "1.5.15")
@Beta
@Supported
public final class PasswordProtectFeature extends BaseSetting {

	public PasswordProtectFeature() {
		super(R.drawable.draw0117, R.string.str01f6, 0, "passwordProtectApp");
	}

    @Override
    public boolean isAvailable() {
        // The row is unavailable whenever fakeCalculator is set.
        return !settings.fakeCalculator;
    }

	@Override
	public void onSelected() {
        // Turning on opens PasswordProtectDialog with the shared settings, so this class never
        // writes the value itself. Refresh on dismiss redraws the row whether or not a password
        // was saved. Turning off goes straight to super.
        if (!settings.passwordProtectApp) {
            new PasswordProtectDialog(context, settings)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            refresh();
                        }
                    })
                    .show();
		} else {
            super.onSelected();
        }
	}

}
