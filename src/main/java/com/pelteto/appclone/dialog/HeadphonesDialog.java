/*
 * Presents two spinners, one for plugging headphones in and one for unplugging them, whose
 * positions stand for StartExitAction constants. Both stored actions are preselected, and OK
 * writes both back.
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.CloneSettings.StartExitAction;
import com.pelteto.appclone.databinding.HeadphonesEventsDialogBinding;

/** Chooses what the clone does when headphones are plugged in and when they are unplugged. */
public class HeadphonesDialog extends AlertDialog.Builder {
    public HeadphonesDialog(Context context, CloneSettings settings) {
        super(context);
        HeadphonesEventsDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.headphones_events_dialog, null, false);
        // The spinner position is used as the enum ordinal, so both spinners must list their items
        // in StartExitAction declaration order. Otherwise the wrong action is shown here and
        // stored on OK.
        binding.pluggedAction.setSelection(settings.headphonesPluggedEventAction.ordinal());
        binding.unpluggedAction.setSelection(settings.headphonesUnpluggedEventAction.ordinal());
        setTitle(R.string.str0414).setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // values()[position] reverses the ordinal mapping; for example, position 1
                    // becomes the second declared StartExitAction.
                    settings.headphonesPluggedEventAction = StartExitAction.values()[binding.pluggedAction.getSelectedItemPosition()];
                    settings.headphonesUnpluggedEventAction = StartExitAction.values()[binding.unpluggedAction.getSelectedItemPosition()];
                })
                .setNegativeButton(android.R.string.cancel, null);
    }
}
