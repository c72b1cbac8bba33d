/*
 * Groups USB host mode and accessory mode event toggles under one summary row with a fixed summary
 * text. A UsbEventsDialog edits them, and the row refreshes on dismiss so its checked state is
 * recomputed from both flags.
 */
package com.pelteto.appclone.settings.system;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.UsbEventsDialog;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;
import com.pelteto.appclone.feature.base.BaseSummarySetting;

@SinceVersion(version = "1.4.19")
@Supported
public final class UsbEventsSetting extends BaseSummarySetting {

    public UsbEventsSetting() {
        super(R.drawable.draw017d, R.string.str03f4);
    }

    @Override
    public final Boolean isChecked() {
        // Checked when either USB host mode events or accessory mode events are disabled.
        return settings.disableUsbHostModeEvents || settings.disableUsbAccessoryModeEvents;
    }

    @Override
    public final CharSequence getSummary() {
        return context.getString(R.string.str03f3);
    }

    @Override
    public final void showDialog() {
        new UsbEventsDialog(context, settings)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// Runs on every dismissal, whether or not anything changed.
						refresh();
					}
				})
				.show();
    }

}
