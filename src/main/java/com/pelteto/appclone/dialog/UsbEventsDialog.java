/*
 * Shows two checkboxes, preset from the disableUsbHostModeEvents and disableUsbAccessoryModeEvents
 * flags, and copies both back on OK. The two are independent, so any combination, including
 * neither, can be stored, and Cancel changes neither.
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.databinding.DisableUsbEventsDialogBinding;

/** Chooses which USB events (host mode, accessory mode) the clone no longer receives. */
public class UsbEventsDialog extends AlertDialog.Builder {
    public UsbEventsDialog(Context context, CloneSettings settings) {
        super(context);
        DisableUsbEventsDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.disable_usb_events_dialog, null, false);
        binding.disableUsbHostModeEvents.setChecked(settings.disableUsbHostModeEvents);
        binding.disableUsbAccessoryModeEvents.setChecked(settings.disableUsbAccessoryModeEvents);
        setTitle(R.string.str03f4).setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Both flags are written on every OK, even when unchanged, so each one always
                    // matches its checkbox.
                    settings.disableUsbHostModeEvents = binding.disableUsbHostModeEvents.isChecked();
                    settings.disableUsbAccessoryModeEvents = binding.disableUsbAccessoryModeEvents.isChecked();
                })
                .setNegativeButton(android.R.string.cancel, null);
    }
}
