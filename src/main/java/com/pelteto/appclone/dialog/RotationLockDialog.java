/*
 * Preselects the rotation lock spinner from the setting's ordinal and the overlay box from its
 * flag, and writes both back when OK is pressed.
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.databinding.RotationLockDialogBinding;

/** Edits rotationLock (a spinner over array000f) and forceRotationLockUsingOverlay. */
public class RotationLockDialog extends AlertDialog.Builder {
    public RotationLockDialog(Context context, CloneSettings settings) {
        super(context);
        RotationLockDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rotation_lock_dialog, null, false);
        // The spinner's item order must follow the declaration order of
        // CloneSettings.RotationLock, because position and ordinal are treated as the same both
        // here and in the OK handler.
        binding.rotationLock.setSelection(settings.rotationLock.ordinal());
        binding.forceRotationLockUsingOverlay.setChecked(settings.forceRotationLockUsingOverlay);
        setTitle(R.string.str022f).setView(binding.getRoot()).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Turns the selected position back into the constant at that ordinal; for
                    // example, position 0 stores the first declared RotationLock.
                    settings.rotationLock = CloneSettings.RotationLock.values()[binding.rotationLock.getSelectedItemPosition()];
                    settings.forceRotationLockUsingOverlay = binding.forceRotationLockUsingOverlay.isChecked();
                });
    }
}
