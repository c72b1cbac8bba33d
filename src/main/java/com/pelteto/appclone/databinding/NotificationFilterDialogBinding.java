package com.pelteto.appclone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.appcloner.gt.R;

public class NotificationFilterDialogBinding extends ViewDataBinding {
    public final CheckBox blockAll;
    public final EditText filter;

    public NotificationFilterDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        blockAll = root.findViewById(R.id.blockAll);
        filter = root.findViewById(R.id.filter);
    }
}
