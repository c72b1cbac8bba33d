package com.pelteto.appclone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.appcloner.gt.R;

public class HostsBlockerDialogBinding extends ViewDataBinding {
    public final CheckBox hostsBlocker;
    public final EditText hosts;

    public HostsBlockerDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        hostsBlocker = root.findViewById(R.id.hostsBlocker);
        hosts = root.findViewById(R.id.hosts);
    }
}
