/*
 * The base of each option on the settings screen. attach() binds it to the detail fragment and its
 * CloneSettings, and buildPreference() then creates the row. Values are read and written by
 * reflection on public CloneSettings fields named by key, so a key must match a field name exactly
 * or an IllegalStateException follows. A row click goes to onSelected(), and a change then runs
 * onSettingChanged() before refresh(). Annotations on the subclass decide whether the option is
 * available and which permissions it needs.
 */
package com.pelteto.appclone.feature.base;

import android.content.Context;
import android.preference.Preference;
import android.preference.SwitchPreference;
import android.preference.TwoStatePreference;
import android.support.v7.app.AlertDialog;

import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.fragment.MyDetailFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One option of the clone settings screen. As it stands it is a switch bound by its key to a
 * boolean CloneSettings field; the other option kinds extend it.
 */
public class BaseSetting {
    /**
     * A descriptionResId of 0 means no description, and so no summary and no confirmation prompt.
     */
    public final int iconResId, titleResId, descriptionResId;
    public final String key;
    /**
     * These are set only by attach(), so every method that uses them must run after it.
     */
    protected Context context;
    protected CloneSettings settings;
    protected MyDetailFragment fragment;
    /**
     * The same object as fragment, seen through the OptionHost interface.
     */
    protected OptionHost host;
    /** The rows built for this option: one in its category, one more while it is starred. */
    protected final List<Preference> preferences = new ArrayList<>();
    /**
     * True only while the OK handler calls showConfirmation() again, which sends that call
     * straight to onChanged().
     */
    private boolean confirmed;

    public BaseSetting(int iconResId, int titleResId, int descriptionResId, String key) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
        this.key = key;
    }

    public void attach(MyDetailFragment fragment) {
        this.fragment = fragment;
        host = fragment;
        context = fragment.getContext();
        settings = fragment.getCloneSettings();
    }

    protected Object getValue(String name) {
        try {
            // getField finds only public fields, including inherited ones.
            return CloneSettings.class.getField(name).get(settings);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void setValue(String name, Object value) {
        try {
            CloneSettings.class.getField(name).set(settings, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** False hides the row; an option with @TargetPackages is shown only for clones of those packages. */
    public boolean isAvailable() {
        TargetPackages targetPackages = getClass().getAnnotation(TargetPackages.class);
        // Runtime retention lets getAnnotation see the annotation. When the clone's target package
        // is not in the list, the row is hidden.
        return targetPackages == null || Arrays.asList(targetPackages.value()).contains(host.getTargetPackage());
    }

    /** False greys the row out. */
    public boolean isEnabled() {
        return true;
    }

    /** Whether the option is on; null counts as off. */
    public Boolean isChecked() {
        // The key field must be a Boolean or a boolean, which reflection boxes; any other type
        // throws a ClassCastException here.
        return (Boolean) getValue(key);
    }

    public CharSequence getSummary() {
        return descriptionResId == 0 ? null : context.getText(descriptionResId);
    }

    /** The row was clicked. */
    public void onSelected() {
        showConfirmation();
    }

    /**
     * Asks with the description before switching on (where there is one), then flips the field.
     * OK switches on and runs the option's own showConfirmation() again, so what it does around
     * super (e.g. an info dialog once the flag is set) sees the new value.
     */
    public void showConfirmation() {
        if (confirmed) {
            onChanged();
        } else if (!Boolean.TRUE.equals(getValue(key)) && descriptionResId != 0) {
            new AlertDialog.Builder(context)
                    .setTitle(titleResId)
                    .setMessage(descriptionResId)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        setValue(key, true);
                        confirmed = true;
                        showConfirmation();
                        // Reset after the nested call so the next click starts with the prompt
                        // again.
                        confirmed = false;
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            // Null is not TRUE, so a field that was never set becomes true.
            setValue(key, !Boolean.TRUE.equals(getValue(key)));
            onChanged();
        }
    }

    private void onChanged() {
        onSettingChanged();
        refresh();
    }

    /** Runs after the value changed, before the screen is redrawn. */
    public void onSettingChanged() {
    }

    /** Redraws every row of the screen, since options depend on each other. */
    public void refresh() {
        fragment.refresh();
    }

    public Set<String> getPermissions() {
        PermissionRequired permissions = getClass().getAnnotation(PermissionRequired.class);
        // A new set is built on each call, so callers may change it.
        return permissions == null ? new HashSet<>() : new HashSet<>(Arrays.asList(permissions.value()));
    }

    /** The row widget; the switch only shows isChecked(), clicks go to onSelected(). */
    public Preference createPreference() {
        // The empty onClick stops the widget from flipping its own checked state, which would then
        // disagree with the field.
        return new SwitchPreference(context) {
            @Override
            protected void onClick() {
            }
        };
    }

    public Preference buildPreference(OptionHost host) {
        Preference preference = createPreference();
        // Never cleared here, so each call adds one more entry.
        preferences.add(preference);
        // The class name is the key, so the two rows of one option share a key.
        preference.setKey(getClass().getName());
        // Not persisted, because the value lives in CloneSettings, not in shared preferences.
        preference.setPersistent(false);
        preference.setIcon(iconResId);
        preference.setTitle(titleResId);
        preference.setEnabled(isEnabled());
        preference.setSummary(fragment.addNewOptionIndicator(getSummary()));
        if (preference instanceof TwoStatePreference) {
            ((TwoStatePreference) preference).setChecked(Boolean.TRUE.equals(isChecked()));
        }
        preference.setOnPreferenceClickListener(clicked -> {
            onSelected();
            // Returning true marks the click as handled.
            return true;
        });
        return preference;
    }
}
