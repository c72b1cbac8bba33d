/*
 * A single-choice option. The stored field value is found among the entry values by equality, and
 * its index gives the summary label, the checked state and the row preselected in the dialog. A
 * picked row goes first to onValueSelected(), which subclasses override to veto the pick or take
 * over storing it. Only when that returns true is the value written, the list closed and the
 * screen refreshed.
 */
package com.pelteto.appclone.feature.base;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.Arrays;

/**
 * A single choice among values (enum constants) labelled by an array resource, or by
 * getEntries()/getEntryValues(). The first value means "no change".
 */
public class BaseListSetting extends BaseSummarySetting {
    /**
     * Runs parallel to the entries: index i of one labels index i of the other, so both must have
     * the same length and order.
     */
    private final Object[] values;
    private final int entriesResId;

    public BaseListSetting(int iconResId, int titleResId, String key, Object[] values, int entriesResId) {
        super(iconResId, titleResId, key);
        this.values = values;
        this.entriesResId = entriesResId;
    }

    public Object[] getEntryValues() {
        return values;
    }

    public CharSequence[] getEntries() {
        return context.getResources().getTextArray(entriesResId);
    }

    private int indexOfValue() {
        // Returns -1 when the stored value is none of the values, for example null.
        return Arrays.asList(getEntryValues()).indexOf(getValue(key));
    }

    @Override
    public Boolean isChecked() {
        // Index 0 is the no-change value, so anything else, including an unknown value (-1), reads
        // as on.
        return indexOfValue() != 0;
    }

    @Override
    public CharSequence getSummary() {
        int index = indexOfValue();
        // An unknown value gives no summary instead of an index out of range.
        return index < 0 ? null : getEntries()[index];
    }

    @Override
    public void showDialog() {
        new AlertDialog.Builder(context)
                .setTitle(titleResId)
                .setSingleChoiceItems(getEntries(), indexOfValue(), (dialog, which) -> {
                    Object value = getEntryValues()[which];
                    if (onValueSelected(value, dialog)) {
                        setValue(key, value);
                        dialog.dismiss();
                        onSettingChanged();
                        refresh();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** A value was picked; false keeps the stored value (the subclass then handles the dialog). */
    public boolean onValueSelected(Object value, DialogInterface dialog) {
        return true;
    }
}
