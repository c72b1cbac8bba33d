/*
 * Builds a dialog that shows a scale factor as a whole percent in an EditText the caller supplies.
 * On OK the percent is checked against the range, turned back into a factor and handed to the
 * subclass's store(). Text that isn't a number, or that lies outside the range, only shows the
 * range as a toast and stores nothing.
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.appcloner.gt.R;

import util.Toaster;

/** Edits a scale factor (1 = no change) as a whole percent; a percent out of range is refused. */
abstract class ScaleDialog extends AlertDialog.Builder {
    /**
     * Both bounds are inclusive and also fill the hint text, so the hint and the check always
     * agree.
     */
    static final int MIN_PERCENT = 50, MAX_PERCENT = 300;

    ScaleDialog(Context context, int titleResId, EditText percent, float scale) {
        super(context);
        String range = context.getString(R.string.scale_percent_range, MIN_PERCENT, MAX_PERCENT);
        percent.setHint(range);
        // The percent is rounded to the nearest whole number, so a scale of 1.5 shows as 150.
        percent.setText(String.valueOf(Math.round(scale * 100f)));
        // The dialog shows the EditText's parent, so the caller must have put the EditText inside
        // a layout before this runs.
        setTitle(titleResId).setView((View) percent.getParent()).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    int value;
                    try {
                        value = Integer.parseInt(percent.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        // Zero is below MIN_PERCENT, so unparsable text ends in the range toast
                        // below.
                        value = 0;
                    }
                    if (value < MIN_PERCENT || value > MAX_PERCENT) {
                        Toaster.showText(range);
                    } else {
                        // For example, 150 is stored as 1.5f.
                        store(value / 100f);
                    }
                });
    }

    abstract void store(float scale);
}
