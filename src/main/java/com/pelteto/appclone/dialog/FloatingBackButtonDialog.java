/*
 * Shows one switch filled from settings.floatingBackButton and writes its state back when OK is
 * pressed.
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.databinding.FloatingBackButtonDialogBinding;

/** Switches the clone's floating back button. */
public class FloatingBackButtonDialog extends AlertDialog.Builder {
    public FloatingBackButtonDialog(Context context, CloneSettings settings) {
        super(context);
        FloatingBackButtonDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.floating_back_button_dialog, null, false);
        // The switch holds the edited value until OK copies it. Cancel, or closing the dialog any
        // other way, leaves floatingBackButton unchanged.
        binding.floatingBackButton.setChecked(settings.floatingBackButton);
        setTitle(R.string.str02bb).setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        settings.floatingBackButton = binding.floatingBackButton.isChecked())
                .setNegativeButton(android.R.string.cancel, null);
    }
}
