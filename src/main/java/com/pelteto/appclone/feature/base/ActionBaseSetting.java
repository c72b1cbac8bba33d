/*
 * Presents the Action enum as a single-choice list stored in one CloneSettings field, with a
 * second string field for the parameter of actions whose hasParam is true. A parameterless pick is
 * stored directly by the base list. A pick that takes a parameter closes the list and asks for the
 * text, and action and parameter are stored together only on OK.
 */
package com.pelteto.appclone.feature.base;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;

/** Chooses a CloneSettings.Action, and its parameter for the actions that take one. */
public class ActionBaseSetting extends BaseListSetting {
    private final String paramKey;

    public ActionBaseSetting(int iconResId, int titleResId, String actionKey, String paramKey) {
        super(iconResId, titleResId, actionKey, CloneSettings.Action.values(), R.array.actions);
        this.paramKey = paramKey;
    }

    @Override
    public CharSequence getSummary() {
        // For example, an action that takes a parameter shows as its label, a colon and the
        // parameter text.
        return ((CloneSettings.Action) getValue(key)).hasParam ? super.getSummary() + ": " + getValue(paramKey) : super.getSummary();
    }

    @Override
    public boolean onValueSelected(Object value, DialogInterface dialog) {
        if (!((CloneSettings.Action) value).hasParam) {
            // True lets BaseListSetting store the value and close the list itself.
            return true;
        }
        // The list is closed before the parameter dialog opens, so the two never show at once.
        dialog.dismiss();
        EditText param = new EditText(context);
        param.setText((String) getValue(paramKey));
        new AlertDialog.Builder(context)
                .setTitle(titleResId)
                .setView(param)
                .setPositiveButton(android.R.string.ok, (paramDialog, which) -> {
                    // Action and parameter are set together here, so cancelling the text dialog
                    // keeps the previous action and parameter.
                    setValue(key, value);
                    setValue(paramKey, param.getText().toString());
                    onSettingChanged();
                    refresh();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // False stops BaseListSetting from storing the value; that happens above, only on OK.
        return false;
    }
}
