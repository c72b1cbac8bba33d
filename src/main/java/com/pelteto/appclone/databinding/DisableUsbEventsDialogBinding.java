package com.pelteto.appclone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;

import com.appcloner.gt.R;

public class DisableUsbEventsDialogBinding extends ViewDataBinding {
    public final CheckBox disableUsbHostModeEvents, disableUsbAccessoryModeEvents;

    public DisableUsbEventsDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        disableUsbHostModeEvents = root.findViewById(R.id.disableUsbHostModeEvents);
        disableUsbAccessoryModeEvents = root.findViewById(R.id.disableUsbAccessoryModeEvents);
    }
}
