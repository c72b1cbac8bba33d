/*
 * Adds no behaviour: BaseSetting already treats a null field as not true when it toggles and draws
 * the switch.
 */
package com.pelteto.appclone.feature.base;

/** A switch over a nullable Boolean field: null (never set) reads as off. */
public class SafeSettingBase extends BaseSetting {
    public SafeSettingBase(int iconResId, int titleResId, int descriptionResId, String key) {
        super(iconResId, titleResId, descriptionResId, key);
    }
}
