/*
 * Shows one switch filled from settings.redirectExternalStorage and writes its state back when OK
 * is pressed.
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.databinding.RedirectExternalStorageDialogBinding;

/** Switches the redirection of the clone's external storage. */
public class RedirectStorageDialog extends AlertDialog.Builder {
    public RedirectStorageDialog(Context context, CloneSettings settings) {
        super(context);
        RedirectExternalStorageDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.redirect_external_storage_dialog, null, false);
        // The switch holds the edited value only until OK copies it into the settings. Cancel
        // leaves redirectExternalStorage as it was.
        binding.redirectExternalStorage.setChecked(settings.redirectExternalStorage);
        setTitle(R.string.str0346).setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        settings.redirectExternalStorage = binding.redirectExternalStorage.isChecked())
                .setNegativeButton(android.R.string.cancel, null);
    }
}
