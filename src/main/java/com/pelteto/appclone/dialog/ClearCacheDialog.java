package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.databinding.ClearCacheDialogBinding;

/** Edits when the clone's cache is cleared: on exit and/or when the app is not used. */
public class ClearCacheDialog extends AlertDialog.Builder {
    public ClearCacheDialog(Context context, CloneSettings settings) {
        super(context);
        ClearCacheDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.clear_cache_dialog, null, false);
        binding.clearCacheOnExit.setChecked(settings.clearCacheOnExit);
        binding.clearCacheWhenNotUsed.setChecked(settings.clearCacheWhenNotUsed);
        setTitle(R.string.str03bd).setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    settings.clearCacheOnExit = binding.clearCacheOnExit.isChecked();
                    settings.clearCacheWhenNotUsed = binding.clearCacheWhenNotUsed.isChecked();
                })
                .setNegativeButton(android.R.string.cancel, null);
    }
}
