package com.pelteto.appclone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

import com.appcloner.gt.R;

public class DisplaySizeDialogBinding extends ViewDataBinding {
    public final EditText percent;

    public DisplaySizeDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        percent = root.findViewById(R.id.percent);
    }
}
