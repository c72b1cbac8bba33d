/*
 * Maps each of the two ChangeImeiImsi settings to a check box, where ticked means RANDOM. OK
 * writes RANDOM or NO_CHANGE for each of them.
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.databinding.ChangeImeiImsiDialogBinding;
import com.pelteto.appclone.CloneSettings.ChangeImeiImsi;

/** Makes the clone report a random IMEI and/or IMSI. */
public class ImeiImsiDialog extends AlertDialog.Builder {

    public ImeiImsiDialog(Context context, CloneSettings settings) {
        super(context);
        ChangeImeiImsiDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.change_imei_imsi_dialog, null, false);
        // Any value other than RANDOM shows as unticked, and OK then stores NO_CHANGE for it.
        // Pressing OK therefore leaves each setting as either RANDOM or NO_CHANGE.
        binding.randomImei.setChecked(settings.changeImei == ChangeImeiImsi.RANDOM);
        binding.randomImsi.setChecked(settings.changeImsi == ChangeImeiImsi.RANDOM);
        setTitle(R.string.str0293).setView(binding.getRoot())
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    settings.changeImei = binding.randomImei.isChecked() ? ChangeImeiImsi.RANDOM : ChangeImeiImsi.NO_CHANGE;
                    settings.changeImsi = binding.randomImsi.isChecked() ? ChangeImeiImsi.RANDOM : ChangeImeiImsi.NO_CHANGE;
                });
    }
}
