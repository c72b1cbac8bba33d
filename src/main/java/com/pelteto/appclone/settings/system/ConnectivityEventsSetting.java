/*
 * Groups two event toggles, connectivity changes and new picture or video events, under one
 * summary row with a fixed summary text. The dialog receives the settings and the host package
 * name, and the row refreshes on dismiss so its check mark follows any edits.
 */
package com.pelteto.appclone.settings.system;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.ConnectivityEventsDialog;
import com.pelteto.appclone.feature.base.Supported;
import com.pelteto.appclone.feature.base.BaseSummarySetting;

@Supported
public final class ConnectivityEventsSetting extends BaseSummarySetting {

    public ConnectivityEventsSetting() {
        super(R.drawable.draw011f, R.string.str0040);
    }

    @Override
    public final Boolean isChecked() {
        // Checked when either connectivity change events or new picture/video events are disabled.
        return settings.disableConnectivityChangeEvents || settings.disableNewPictureVideoEvents;
    }

    @Override
    public final CharSequence getSummary() {
        return context.getString(R.string.str003f);
    }

    @Override
    public final void showDialog() {
        new ConnectivityEventsDialog(context, settings, host.getPackageName())
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// Without this the check mark would keep the state it had before the
						// dialog.
						refresh();
					}
				})
				.show();
    }

}
