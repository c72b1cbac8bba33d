package com.pelteto.appclone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.appcloner.gt.R;

public class RotationLockDialogBinding extends ViewDataBinding {
    public final Spinner rotationLock;
    public final CheckBox forceRotationLockUsingOverlay;

    public RotationLockDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        rotationLock = root.findViewById(R.id.rotationLock);
        forceRotationLockUsingOverlay = root.findViewById(R.id.forceRotationLockUsingOverlay);
    }
}
