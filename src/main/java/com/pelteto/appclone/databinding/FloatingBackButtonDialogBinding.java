package com.pelteto.appclone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;

import com.appcloner.gt.R;

public class FloatingBackButtonDialogBinding extends ViewDataBinding {
    public final CheckBox floatingBackButton;

    public FloatingBackButtonDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        floatingBackButton = root.findViewById(R.id.floatingBackButton);
    }
}
