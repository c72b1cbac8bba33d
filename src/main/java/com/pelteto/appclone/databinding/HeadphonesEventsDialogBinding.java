package com.pelteto.appclone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Spinner;

import com.appcloner.gt.R;

public class HeadphonesEventsDialogBinding extends ViewDataBinding {
    public final Spinner pluggedAction, unpluggedAction;

    public HeadphonesEventsDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        pluggedAction = root.findViewById(R.id.pluggedAction);
        unpluggedAction = root.findViewById(R.id.unpluggedAction);
    }
}
