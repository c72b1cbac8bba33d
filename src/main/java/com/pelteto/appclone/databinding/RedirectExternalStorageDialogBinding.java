package com.pelteto.appclone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;

import com.appcloner.gt.R;

public class RedirectExternalStorageDialogBinding extends ViewDataBinding {
    public final CheckBox redirectExternalStorage;

    public RedirectExternalStorageDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        redirectExternalStorage = root.findViewById(R.id.redirectExternalStorage);
    }
}
