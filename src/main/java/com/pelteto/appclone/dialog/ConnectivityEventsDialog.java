/*
 * Shows two check boxes filled from the clone settings and writes both flags back only when OK is
 * pressed; Cancel leaves the settings as they were.
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;

/** Chooses which system events (connectivity changes, new pictures and videos) the clone no longer receives. */
public class ConnectivityEventsDialog extends AlertDialog.Builder {
    public ConnectivityEventsDialog(Context context, CloneSettings settings, String packageName) {
        super(context);
        // checked is shared by the item listener and the OK handler. Index 0 is
        // connectivity-change events and index 1 is new picture/video events, which matches the
        // item order below. Ticking a box only changes this array until OK copies it into the
        // settings.
        boolean[] checked = {settings.disableConnectivityChangeEvents, settings.disableNewPictureVideoEvents};
        setTitle(R.string.str0040)
                .setMultiChoiceItems(new CharSequence[]{context.getString(R.string.disable_connectivity_change_events),
                        context.getString(R.string.disable_new_picture_video_events)}, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    settings.disableConnectivityChangeEvents = checked[0];
                    settings.disableNewPictureVideoEvents = checked[1];
                })
                .setNegativeButton(android.R.string.cancel, null);
    }
}
