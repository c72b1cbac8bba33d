/*
 * Edits a long millisecond field of CloneSettings, named at run time and reached by reflection, as
 * a count plus a unit of seconds, minutes or hours. On open the stored value is shown in the
 * largest unit that divides it evenly. On OK the count times the unit's milliseconds is written
 * back, and an empty field writes 0. formatTimeout gives the same split as text.
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.databinding.DurationDialogBinding;

import util.Toaster;

/** Sets a duration field (milliseconds, 0 = none) of the clone settings, given as a number and a unit. */
public class TimeoutDialog extends AlertDialog.Builder {
    /**
     * Milliseconds per unit (seconds, minutes, hours), indexed in the same order as the unit
     * spinner and the duration_units array.
     */
    private static final long[] UNITS = {1000, 60 * 1000, 60 * 60 * 1000};

    public TimeoutDialog(Context context, CloneSettings settings, int titleResId, String fieldName) {
        super(context);
        DurationDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.duration_dialog, null, false);
        long value = (Long) field(settings, fieldName, null);
        // A value of 0 leaves the value field and the spinner at their layout defaults.
        if (value != 0) {
            int unit = unitOf(value);
            // For example, 5400000 ms is not a whole number of hours but is 90 minutes, so the
            // field shows 90 with minutes selected.
            binding.value.setText(String.valueOf(value / UNITS[unit]));
            binding.unit.setSelection(unit);
        }
        setTitle(titleResId).setView(binding.getRoot()).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String text = binding.value.getText().toString().trim();
                    try {
                        // For example, 90 with minutes selected gives 90 * 60000 = 5400000. Text
                        // that is not a whole number throws here, shows a toast and leaves the
                        // field unchanged.
                        long timeout = text.isEmpty() ? 0 : Long.parseLong(text) * UNITS[binding.unit.getSelectedItemPosition()];
                        field(settings, fieldName, timeout);
                    } catch (NumberFormatException e) {
                        Toaster.show(R.string.invalid_value);
                    }
                });
    }

    /** Reads the field, or sets it when value isn't null. */
    private static Object field(CloneSettings settings, String fieldName, Long value) {
        try {
            if (value != null) {
                CloneSettings.class.getField(fieldName).set(settings, value);
            }
            // The field is read again after a write, so the call returns what is now stored.
            return CloneSettings.class.getField(fieldName).get(settings);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The largest unit the duration is a whole number of. */
    private static int unitOf(long value) {
        int unit = UNITS.length - 1;
        // Seconds, at index 0, is the floor, so a value of 1500 ms stays in seconds and shows as 1
        // after integer division.
        while (unit > 0 && value % UNITS[unit] != 0) {
            unit--;
        }
        return unit;
    }

    /** The duration in its largest whole unit ("30 seconds"), or "" for none. */
    public static String formatTimeout(Context context, long value) {
        if (value == 0) {
            return "";
        }
        int unit = unitOf(value);
        // For example, 120000 gives unit 1 and the text "2" followed by the minutes label.
        return value / UNITS[unit] + " " + context.getResources().getStringArray(R.array.duration_units)[unit];
    }
}
