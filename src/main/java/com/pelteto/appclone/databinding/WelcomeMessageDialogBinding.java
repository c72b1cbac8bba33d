package com.pelteto.appclone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

import com.appcloner.gt.R;

public class WelcomeMessageDialogBinding extends ViewDataBinding {
    public final EditText welcomeMessageHtml;

    public WelcomeMessageDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        welcomeMessageHtml = root.findViewById(R.id.welcomeMessageHtml);
    }
}
