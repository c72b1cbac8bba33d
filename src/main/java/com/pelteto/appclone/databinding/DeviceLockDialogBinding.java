package com.pelteto.appclone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

import com.appcloner.gt.R;

public class DeviceLockDialogBinding extends ViewDataBinding {
    public final EditText deviceIdentifiers;

    public DeviceLockDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        deviceIdentifiers = root.findViewById(R.id.deviceIdentifiers);
    }
}
