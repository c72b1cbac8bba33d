package com.pelteto.appclone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;

import com.appcloner.gt.R;

public class ExitAppOnScreenOffDialogBinding extends ViewDataBinding {
    public final CheckBox exitAppOnScreenOff;

    public ExitAppOnScreenOffDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        exitAppOnScreenOff = root.findViewById(R.id.exit_app_on_screen_off);
    }
}
