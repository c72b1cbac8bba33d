/*
 * Shows an explanation layout with OK and Cancel buttons. OK calls onConfirm, which does nothing
 * here, so only an override of it gives OK an effect.
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;

/** Explains bundling app data with the clone; OK runs onConfirm(). */
public class RestoreAppDataDialog extends AlertDialog.Builder {
    public RestoreAppDataDialog(Context context, CloneSettings settings) {
        super(context);
        setTitle(R.string.str03b4)
                .setView(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bundle_app_data_dialog, null, false).getRoot())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm())
                .setNegativeButton(android.R.string.cancel, null);
    }

    /**
     * An empty hook that runs only from the OK button.
     */
    public void onConfirm() {
    }
}
