package com.pelteto.appclone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.appcloner.gt.R;

public class HideWifiMacAddressDialogBinding extends ViewDataBinding {
    public final CheckBox hideWifiMacAddress;
    public final EditText macAddress;

    public HideWifiMacAddressDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        hideWifiMacAddress = root.findViewById(R.id.hide_wifi_mac_address);
        macAddress = root.findViewById(R.id.mac_address);
    }
}
