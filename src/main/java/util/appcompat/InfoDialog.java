/*
 * Extends an AlertDialog builder so its dialog carries a "don't show again" check box, saved under
 * the given key in the default shared preferences. setPositiveButton records the listener, and
 * show() either calls it at once when the key is already true or adds the check box and shows the
 * dialog. The positive button must therefore be set before show(), or a skipped dialog runs
 * nothing.
 */
package util.appcompat;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;

/**
 * An AlertDialog builder with a "don't show again" check box, stored under its key. Once it was
 * checked, show() runs the positive action without showing the dialog.
 */
public class InfoDialog extends AlertDialog.Builder {
    private final String key;
    private final int checkBoxTextResId;
    private DialogInterface.OnClickListener positiveListener;

    public InfoDialog(Context context, String key, int checkBoxTextResId) {
        super(context);
        this.key = key;
        this.checkBoxTextResId = checkBoxTextResId;
    }

    @Override
    public AlertDialog.Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        positiveListener = listener;
        return super.setPositiveButton(textId, listener);
    }

    @Override
    public AlertDialog show() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        if (preferences.getBoolean(key, false)) {
            if (positiveListener != null) {
                // No dialog exists here, so the listener receives null for it.
                positiveListener.onClick(null, DialogInterface.BUTTON_POSITIVE);
            }
            // Callers get null instead of a dialog whenever the dialog is skipped.
            return null;
        }
        CheckBox checkBox = new CheckBox(getContext());
        checkBox.setText(checkBoxTextResId);
        // Each toggle is saved at once, so a checked box counts even if the dialog is then
        // dismissed without OK.
        checkBox.setOnCheckedChangeListener((view, checked) -> preferences.edit().putBoolean(key, checked).apply());
        // 20 dp in pixels. At density 2 this gives 40 px at the sides and 20 px at the top.
        int padding = (int) (20 * getContext().getResources().getDisplayMetrics().density);
        setView(checkBox, padding, padding / 2, padding, 0);
        return super.show();
    }
}
