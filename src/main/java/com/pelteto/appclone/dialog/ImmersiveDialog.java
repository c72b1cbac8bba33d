/*
 * Shows two check boxes, one for immersive mode and one for preventing it. While the user edits,
 * at most one of them stays ticked, and OK writes both to the settings.
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.databinding.ImmersiveModeDialogBinding;

/** Edits immersiveMode and preventImmersiveMode, which exclude each other. */
public class ImmersiveDialog extends AlertDialog.Builder {
    public ImmersiveDialog(Context context, CloneSettings settings) {
        super(context);
        ImmersiveModeDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.immersive_mode_dialog, null, false);
        binding.immersiveMode.setChecked(settings.immersiveMode);
        binding.preventImmersiveMode.setChecked(settings.preventImmersiveMode);
        // The listeners are attached after the initial setChecked calls, so loading the stored
        // values clears neither box. Ticking one box unticks the other. Unticking a box leaves the
        // other as it is, because isChecked() && false-free !checked then keeps its current state.
        binding.immersiveMode.setOnCheckedChangeListener((view, checked) -> binding.preventImmersiveMode.setChecked(binding.preventImmersiveMode.isChecked() && !checked));
        binding.preventImmersiveMode.setOnCheckedChangeListener((view, checked) -> binding.immersiveMode.setChecked(binding.immersiveMode.isChecked() && !checked));
        setTitle(R.string.str0118).setView(binding.getRoot()).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    settings.immersiveMode = binding.immersiveMode.isChecked();
                    settings.preventImmersiveMode = binding.preventImmersiveMode.isChecked();
                });
    }
}
