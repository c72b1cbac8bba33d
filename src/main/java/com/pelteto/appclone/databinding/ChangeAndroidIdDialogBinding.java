/*
 * Binds an inflated layout and exposes the change_android_id checkbox and the android_id text
 * field found in it, with 0 observed local fields.
 */
package com.pelteto.appclone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.appcloner.gt.R;

public class ChangeAndroidIdDialogBinding extends ViewDataBinding {
    public final CheckBox changeAndroidId;
    public final EditText androidId;

    public ChangeAndroidIdDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Both are looked up once, at construction, from the given root.
        changeAndroidId = root.findViewById(R.id.change_android_id);
        androidId = root.findViewById(R.id.android_id);
    }
}
