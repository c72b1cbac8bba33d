package com.pelteto.appclone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;

import com.appcloner.gt.R;

public class ClearCacheDialogBinding extends ViewDataBinding {
    public final CheckBox clearCacheOnExit, clearCacheWhenNotUsed;

    public ClearCacheDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        clearCacheOnExit = root.findViewById(R.id.clearCacheOnExit);
        clearCacheWhenNotUsed = root.findViewById(R.id.clearCacheWhenNotUsed);
    }
}
