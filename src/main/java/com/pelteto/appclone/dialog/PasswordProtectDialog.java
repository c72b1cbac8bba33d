/*
 * Fills in the password and the stealth box from the settings. OK turns password protection on
 * with those values, unless the password is empty.
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.databinding.PasswordProtectAppDialogBinding;

import util.Toaster;

/** Switches password protection on with the app password, optionally in stealth mode. */
public class PasswordProtectDialog extends AlertDialog.Builder {

    public PasswordProtectDialog(Context context, CloneSettings settings) {
        super(context);
        PasswordProtectAppDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.password_protect_app_dialog, null, false);
        binding.password.setText(settings.appPassword);
        binding.stealthMode.setChecked(settings.appPasswordStealthMode);
        setTitle(R.string.str01f6).setView(binding.getRoot())
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String password = binding.password.getText().toString();
                    // An empty password only shows a toast and returns. AlertDialog buttons still
                    // close the dialog, and appPassword, stealth mode and passwordProtectApp all
                    // keep their old values.
                    if (password.isEmpty()) {
                        Toaster.show(R.string.empty_password);
                        return;
                    }
                    settings.appPassword = password;
                    settings.appPasswordStealthMode = binding.stealthMode.isChecked();
                    // Always true here; no path in this dialog turns protection off.
                    settings.passwordProtectApp = true;
                });
    }
}
