/*
 * Binds an inflated layout and exposes its random_imei and random_imsi checkboxes, with 0 observed
 * local fields.
 */
package com.pelteto.appclone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;

import com.appcloner.gt.R;

public class ChangeImeiImsiDialogBinding extends ViewDataBinding {
    public final CheckBox randomImei;
    public final CheckBox randomImsi;

    public ChangeImeiImsiDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Both are looked up once, at construction, from the given root.
        randomImei = root.findViewById(R.id.random_imei);
        randomImsi = root.findViewById(R.id.random_imsi);
    }
}
