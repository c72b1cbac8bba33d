package com.pelteto.appclone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

import com.appcloner.gt.R;

public class SocksProxyDialogBinding extends ViewDataBinding {
    public final EditText host, port;

    public SocksProxyDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        host = root.findViewById(R.id.host);
        port = root.findViewById(R.id.port);
    }
}
