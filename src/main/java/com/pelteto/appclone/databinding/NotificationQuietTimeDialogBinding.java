package com.pelteto.appclone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.appcloner.gt.R;

public class NotificationQuietTimeDialogBinding extends ViewDataBinding {
    public final CheckBox enabled;
    public final EditText start;
    public final EditText end;

    public NotificationQuietTimeDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        enabled = root.findViewById(R.id.enabled);
        start = root.findViewById(R.id.start);
        end = root.findViewById(R.id.end);
    }
}
