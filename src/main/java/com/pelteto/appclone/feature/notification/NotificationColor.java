/*
 * Lets the user pick a notification color or follow the status bar color, and shows the effective
 * color in the entry's preferences. The effective color is statusBarColor when
 * notificationColorUseStatusBarColor is set, else notificationColor. isChecked is true when that
 * value is non-null, and getSummary pushes it, or transparent for null, into every preference
 * while returning no text. showDialog puts two check boxes under a ColorPickerDialog; choosing a
 * color stores the color and both flags together, then refreshes.
 */
package com.pelteto.appclone.feature.notification;

import android.graphics.Color;
import android.preference.Preference;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSummarySetting;
import com.pelteto.appclone.feature.base.Listed;
import com.pelteto.appclone.feature.base.SinceVersion;

import util.ViewUtils;

@SinceVersion(version = "1.4.7")
@Listed
@AdvancedTag
public final class NotificationColor extends BaseSummarySetting {

    public NotificationColor() {
        super(R.drawable.draw0135, R.string.str01be);
    }

    @Override
    public final Boolean isChecked() {
        // Example: with the status bar flag true and statusBarColor null this is false, even if
        // notificationColor holds a value.
        return (settings.notificationColorUseStatusBarColor ? settings.statusBarColor : settings.notificationColor) != null;
    }

    @Override
    public final CharSequence getSummary() {
        Integer color = settings.notificationColorUseStatusBarColor ? settings.statusBarColor : settings.notificationColor;
        // Each preference is cast to util.ColorIndicator, so every preference in the list must
        // implement it or the cast throws.
        for (Preference _preference : preferences)
            ((util.ColorIndicator) _preference).setColor((color != null) ? color : Color.TRANSPARENT);

        return null;
    }

    @Override
    public final void showDialog() {
        final CheckBox _useStatusBarColor = new AppCompatCheckBox(context);
        _useStatusBarColor.setText(R.string.str026d);
        _useStatusBarColor.setTextAppearance(context, android.R.style.TextAppearance);

        final CheckBox _tintStatusBarIcon = new AppCompatCheckBox(context);
        _tintStatusBarIcon.setText(R.string.str0360);
        _tintStatusBarIcon.setTextAppearance(context, android.R.style.TextAppearance);

        final LinearLayout _linearLayout = new LinearLayout(context);
        _linearLayout.setOrientation(LinearLayout.VERTICAL);
        _linearLayout.addView(_useStatusBarColor);
        _linearLayout.addView(_tintStatusBarIcon);

        // The picker is seeded from notificationColor, not from the effective color, even while
        // the status bar color is in use.
        final com.pelteto.appclone.dialog.ColorPickerDialog _dialog = new com.pelteto.appclone.dialog.ColorPickerDialog(context, settings.notificationColor, _linearLayout) {
            @Override
            public final void onColorSelected(Integer color) {
                settings.notificationColor = color;
                // The status bar flag can only be stored true together with a non-null color; a
                // null color clears it whatever the box shows.
                settings.notificationColorUseStatusBarColor = (color != null) && _useStatusBarColor.isChecked();
                settings.notificationTintStatusBarIcon = _tintStatusBarIcon.isChecked();
                NotificationColor.this.refresh();
            }
        };
        _dialog.setTitle(R.string.str01be).show();

        ViewUtils.setTopMargin(_linearLayout, -8);
        // the picker is disabled while the status bar color is used
        _useStatusBarColor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton _view, boolean _isChecked) {
                _dialog.setPickerEnabled(!_isChecked);
            }
        });
        // The listener is attached before the boxes are set from settings, so when the stored flag
        // is true this call fires it and the picker opens disabled.
        _useStatusBarColor.setChecked(settings.notificationColorUseStatusBarColor);
        _tintStatusBarIcon.setChecked(settings.notificationTintStatusBarIcon);
    }

    @Override
    @NonNull
    public final Preference createPreference() {
        return new com.pelteto.appclone.util.preference.ColorPreference(context);
    }
}
