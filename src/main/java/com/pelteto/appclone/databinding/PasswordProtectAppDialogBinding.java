package com.pelteto.appclone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.appcloner.gt.R;

public class PasswordProtectAppDialogBinding extends ViewDataBinding {
    public final EditText password;
    public final CheckBox stealthMode;

    public PasswordProtectAppDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        password = root.findViewById(R.id.password);
        stealthMode = root.findViewById(R.id.stealth_mode);
    }
}
