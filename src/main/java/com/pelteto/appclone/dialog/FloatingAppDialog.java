/*
 * Shows one switch filled from settings.floatingApp and copies its state back only when OK is
 * pressed.
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.databinding.FloatingAppDialogBinding;

/** Turns floatingApp on or off. */
public class FloatingAppDialog extends AlertDialog.Builder {
    public FloatingAppDialog(Context context, CloneSettings settings) {
        super(context);
        FloatingAppDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.floating_app_dialog, null, false);
        // The switch only mirrors the setting; toggling it alone changes nothing until the OK
        // handler runs, and Cancel discards the change.
        binding.floatingApp.setChecked(settings.floatingApp);
        setTitle(R.string.str00fc).setView(binding.getRoot()).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> settings.floatingApp = binding.floatingApp.isChecked());
    }
}
