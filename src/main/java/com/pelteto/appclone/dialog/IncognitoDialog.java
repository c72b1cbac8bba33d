/*
 * Shows the incognito explanation layout with no input. OK only ever sets incognitoMode to true
 * and Cancel changes nothing, so this dialog can switch the mode on but never off.
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.databinding.IncognitoModeDialogBinding;

/** Explains incognito mode; OK switches it on. */
public class IncognitoDialog extends AlertDialog.Builder {

    public IncognitoDialog(Context context, CloneSettings settings) {
        super(context);
        IncognitoModeDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.incognito_mode_dialog, null, false);
        setTitle(R.string.str011a).setView(binding.getRoot())
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> settings.incognitoMode = true);
    }
}
