package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.databinding.FakeCalculatorDialogBinding;

import util.Toaster;

/** Switches the fake calculator on with the code that unlocks the app. */
public class CalculatorDialog extends AlertDialog.Builder {

    public CalculatorDialog(Context context, CloneSettings settings) {
        super(context);
        FakeCalculatorDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fake_calculator_dialog, null, false);
        binding.unlockCode.setText(settings.fakeCalculatorUnlockCode);
        setTitle(R.string.str0400).setMessage(R.string.str03ff).setView(binding.getRoot())
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String code = binding.unlockCode.getText().toString().trim();
                    if (code.isEmpty()) {
                        Toaster.show(R.string.empty_unlock_code);
                        return;
                    }
                    settings.fakeCalculatorUnlockCode = code;
                    settings.fakeCalculator = true;
                });
    }
}
