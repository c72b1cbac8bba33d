package com.pelteto.appclone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

import com.appcloner.gt.R;

public class FakeCalculatorDialogBinding extends ViewDataBinding {
    public final EditText unlockCode;

    public FakeCalculatorDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        unlockCode = root.findViewById(R.id.unlock_code);
    }
}
