package com.pelteto.appclone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;

import com.appcloner.gt.R;

public class ImmersiveModeDialogBinding extends ViewDataBinding {
    public final CheckBox immersiveMode, preventImmersiveMode;

    public ImmersiveModeDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        immersiveMode = root.findViewById(R.id.immersiveMode);
        preventImmersiveMode = root.findViewById(R.id.preventImmersiveMode);
    }
}
