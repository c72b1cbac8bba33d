/*
 * Puts the stored device identifiers into an editable field, one per line. On OK the whole list is
 * replaced with whatever BundleFilesDialog.lines makes of the field's text; Cancel keeps the old
 * list.
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.databinding.DeviceLockDialogBinding;

/** Edits the identifiers of the devices the clone is locked to, one per line; none unlocks it. */
public class DeviceLockDialog extends AlertDialog.Builder {
    public DeviceLockDialog(Context context, CloneSettings settings) {
        super(context);
        DeviceLockDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.device_lock_dialog, null, false);
        // Newline-joining gives one identifier per line, so the text goes back through
        // BundleFilesDialog.lines in the same shape. A list with no identifiers starts as an empty
        // field.
        binding.deviceIdentifiers.setText(TextUtils.join("\n", settings.deviceLockDeviceIdentifiers));
        setTitle(R.string.str03e1).setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        settings.deviceLockDeviceIdentifiers = BundleFilesDialog.lines(binding.deviceIdentifiers.getText()))
                .setNegativeButton(android.R.string.cancel, null);
    }
}
