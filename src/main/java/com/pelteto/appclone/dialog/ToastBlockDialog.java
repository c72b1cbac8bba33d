/*
 * Edits two toast settings together: a switch that blocks all toasts and a filter text. Both are
 * preset from the clone settings, and both are written back, the filter trimmed, only when OK is
 * pressed.
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.databinding.ToastFilterDialogBinding;

/** Blocks all toasts or those containing a text; OK stores both. */
public class ToastBlockDialog extends AlertDialog.Builder {

    public ToastBlockDialog(Context context, CloneSettings settings) {
        super(context);
        ToastFilterDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.toast_filter_dialog, null, false);
        binding.blockAll.setChecked(settings.blockAllToasts);
        binding.filter.setText(settings.toastFilter);
        setTitle(R.string.str025b).setView(binding.getRoot()).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    settings.blockAllToasts = binding.blockAll.isChecked();
                    // The filter is stored even while block-all is checked, so its text survives
                    // switching block-all off later. An empty field stores an empty string, not
                    // null.
                    settings.toastFilter = binding.filter.getText().toString().trim();
                });
    }
}
