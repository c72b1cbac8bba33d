/*
 * Shows one checkbox, preset from the exitAppOnScreenOff flag of the clone settings, and writes
 * its state back into that flag only on OK; Cancel leaves the flag untouched.
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.databinding.ExitAppOnScreenOffDialogBinding;

/** Switches exiting the app when the screen turns off on or off. */
public class ScreenOffDialog extends AlertDialog.Builder {

    public ScreenOffDialog(Context context, CloneSettings settings) {
        super(context);
        ExitAppOnScreenOffDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.exit_app_on_screen_off_dialog, null, false);
        binding.exitAppOnScreenOff.setChecked(settings.exitAppOnScreenOff);
        // The change lives only in the CloneSettings object passed in, which is edited in place;
        // nothing is persisted here.
        setTitle(R.string.str00f1).setView(binding.getRoot())
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> settings.exitAppOnScreenOff = binding.exitAppOnScreenOff.isChecked());
    }
}
