/*
 * Presents device lock as a summary row with a fixed summary string, checked only while device
 * identifiers are stored. A DeviceLockDialog edits the settings, and dismissing it refreshes the
 * row so the checked state is recomputed from deviceLockDeviceIdentifiers.
 */
package com.pelteto.appclone.settings.system;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.DeviceLockDialog;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.Supported;
import com.pelteto.appclone.feature.base.BaseSummarySetting;

@SinceVersion(version = "1.4.18")
@Beta
@Supported
public final class DeviceLockSetting extends BaseSummarySetting {

    public DeviceLockSetting() {
        super(R.drawable.draw0139, R.string.str03e1);
    }

    @Override
    public final Boolean isChecked() {
        // Checked only when at least one identifier is stored; null and an empty collection both
        // count as off.
        return settings.deviceLockDeviceIdentifiers != null && !settings.deviceLockDeviceIdentifiers.isEmpty();
    }

    @Override
    public final CharSequence getSummary() {
        return context.getString(R.string.str03df);
    }

    @Override
    public final void showDialog() {
        new DeviceLockDialog(context, settings)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// Runs on any dismissal, so the row is re-read even when the dialog closed
						// without changes.
						refresh();
					}
				})
				.show();
    }

}
