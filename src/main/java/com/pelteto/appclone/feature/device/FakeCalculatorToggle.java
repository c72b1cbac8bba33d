/*
 * Adds the fake calculator setting. It is disabled while password protection or stealth mode is
 * on, and the stealth mode toggle is in turn disabled while this flag is set.
 */
package com.pelteto.appclone.feature.device;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.CalculatorDialog;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.5.15")
@Beta
@Supported
public final class FakeCalculatorToggle extends BaseSetting {

	public FakeCalculatorToggle() {
		super(R.drawable.draw00ad, R.string.str0400, R.string.str03ff, "fakeCalculator");
	}


	@Override
	public final boolean isEnabled() {
		return (!settings.passwordProtectApp && !settings.stealthMode);
	}

	/**
	 * Switching on goes through a calculator dialog, followed by refresh on dismissal. Switching
	 * off, with fakeCalculator already true, uses the inherited confirmation directly.
	 */
	@Override
	public final void showConfirmation() {
		if (!settings.fakeCalculator) {
			new CalculatorDialog(context, settings).setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public final void onDismiss(DialogInterface dialogInterface) {
					refresh();
				}
			}).show();
		} else {
			super.showConfirmation();
		}
	}
}
