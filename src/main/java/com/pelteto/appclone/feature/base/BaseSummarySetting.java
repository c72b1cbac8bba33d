/*
 * A row that sends clicks to showDialog() instead of toggling a field. The description id is fixed
 * at 0, and the public constructor passes no key, so getValue(key) cannot be used for such
 * options.
 */
package com.pelteto.appclone.feature.base;

/** A row whose click opens a dialog; its summary and checked state come from the subclass. */
public class BaseSummarySetting extends BaseSetting {
    public BaseSummarySetting(int iconResId, int titleResId) {
        this(iconResId, titleResId, null);
    }

    protected BaseSummarySetting(int iconResId, int titleResId, String key) {
        super(iconResId, titleResId, 0, key);
    }

    @Override
    public Boolean isChecked() {
        // No checked state, which a two-state row shows as off.
        return null;
    }

    @Override
    public void onSelected() {
        showDialog();
    }

    public void showDialog() {
    }
}
