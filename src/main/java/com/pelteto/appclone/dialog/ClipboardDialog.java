package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.databinding.DisableClipboardAccessDialogBinding;

/** Blocks reading or writing the clipboard, or gives the clone a private one. */
public class ClipboardDialog extends AlertDialog.Builder {

    public ClipboardDialog(Context context, CloneSettings settings) {
        super(context);
        DisableClipboardAccessDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.disable_clipboard_access_dialog, null, false);
        binding.disableRead.setChecked(settings.disableClipboardReadAccess);
        binding.disableWrite.setChecked(settings.disableClipboardWriteAccess);
        binding.privateClipboard.setChecked(settings.privateClipboard);
        setTitle(R.string.str00ab).setView(binding.getRoot())
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    settings.disableClipboardReadAccess = binding.disableRead.isChecked();
                    settings.disableClipboardWriteAccess = binding.disableWrite.isChecked();
                    settings.privateClipboard = binding.privateClipboard.isChecked();
                });
    }
}
