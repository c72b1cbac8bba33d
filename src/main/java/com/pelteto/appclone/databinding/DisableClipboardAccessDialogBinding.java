package com.pelteto.appclone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;

import com.appcloner.gt.R;

public class DisableClipboardAccessDialogBinding extends ViewDataBinding {
    public final CheckBox disableRead;
    public final CheckBox disableWrite;
    public final CheckBox privateClipboard;

    public DisableClipboardAccessDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        disableRead = root.findViewById(R.id.disable_read);
        disableWrite = root.findViewById(R.id.disable_write);
        privateClipboard = root.findViewById(R.id.private_clipboard);
    }
}
