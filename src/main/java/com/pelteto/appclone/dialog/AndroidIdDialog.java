package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.databinding.ChangeAndroidIdDialogBinding;

import util.Toaster;

/** Switches the Android ID change on or off and holds the ID the clone reports. */
public class AndroidIdDialog extends AlertDialog.Builder {

    public AndroidIdDialog(Context context, CloneSettings settings) {
        super(context);
        ChangeAndroidIdDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.change_android_id_dialog, null, false);
        binding.changeAndroidId.setChecked(settings.changeAndroidId);
        binding.androidId.setText(settings.androidId);
        setTitle(R.string.str007d).setMessage(R.string.str007c).setView(binding.getRoot())
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String androidId = binding.androidId.getText().toString().trim();
                    if (binding.changeAndroidId.isChecked() && !androidId.matches("[0-9a-fA-F]{16}")) {
                        Toaster.show(R.string.invalid_android_id);
                        return;
                    }
                    settings.changeAndroidId = binding.changeAndroidId.isChecked();
                    settings.androidId = androidId;
                });
    }
}
