package com.pelteto.appclone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.appcloner.gt.R;

public class DurationDialogBinding extends ViewDataBinding {
    public final EditText value;
    public final Spinner unit;

    public DurationDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        value = root.findViewById(R.id.value);
        unit = root.findViewById(R.id.unit);
    }
}
