/*
 * Summarizes the headphone plug and unplug actions in one row, checked when either action is not
 * NONE. It is offered only while noBackgroundServices is off, and NoBackgroundServicesSetting is
 * offered only while both actions are NONE, so each availability check keeps the other setting
 * out. Edits happen in a HeadphonesDialog, after which the row refreshes.
 */
package com.pelteto.appclone.settings.system;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.dialog.HeadphonesDialog;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.Supported;
import com.pelteto.appclone.feature.base.BaseSummarySetting;

@SinceVersion(version = "1.5.6")
@Beta
@Supported
public final class HeadphonesSetting extends BaseSummarySetting {

    public HeadphonesSetting() {
        super(R.drawable.draw00fd, R.string.str0414);
    }

    @Override
    public final Boolean isChecked() {
        // Checked when either the plugged or the unplugged action is anything but NONE.
        return settings.headphonesPluggedEventAction != CloneSettings.StartExitAction.NONE
                || settings.headphonesUnpluggedEventAction != CloneSettings.StartExitAction.NONE;
    }

    @Override
    public final CharSequence getSummary() {
        return context.getString(R.string.str0413);
    }

    @Override
    public final boolean isAvailable() {
        // While noBackgroundServices is on, this row is unavailable even if an action is already
        // set.
        return !settings.noBackgroundServices;
    }

    @Override
    public final void showDialog() {
        new HeadphonesDialog(context, settings)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						refresh();
					}
				})
				.show();
    }

}
