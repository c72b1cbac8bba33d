package com.pelteto.appclone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;

import com.appcloner.gt.R;

public class FloatingAppDialogBinding extends ViewDataBinding {
    public final CheckBox floatingApp;

    public FloatingAppDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        floatingApp = root.findViewById(R.id.floatingApp);
    }
}
