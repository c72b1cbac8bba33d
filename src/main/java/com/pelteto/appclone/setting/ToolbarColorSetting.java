/*
 * Lets the user pick a toolbar color or have the toolbar follow the status bar color. isChecked
 * and getSummary resolve the effective color the same way: statusBarColor when
 * toolbarColorUseStatusBarColor is set, otherwise toolbarColor, with null meaning unset.
 * showDialog builds a color picker that holds an extra checkbox, writes both fields when a color
 * is chosen and then refreshes the row.
 */
package com.pelteto.appclone.setting;

import android.graphics.Color;
import android.preference.Preference;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.ColorPickerDialog;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSummarySetting;
import com.pelteto.appclone.feature.base.Supported;
import com.pelteto.appclone.util.preference.ColorPreference;

import util.ColorIndicator;
import util.ViewUtils;

@Beta
@Supported
@AdvancedTag
public final class ToolbarColorSetting extends BaseSummarySetting {

    public ToolbarColorSetting() {
        super(R.drawable.draw0135, R.string.str025c);
    }

    @Override
    public final Boolean isChecked() {
        // For example, with the flag on and statusBarColor null, this reports false even when
        // toolbarColor holds a value.
        Integer color = settings.toolbarColorUseStatusBarColor ? settings.statusBarColor : settings.toolbarColor;
        return color != null;
    }

    @Override
    public final CharSequence getSummary() {
        // A null effective color is drawn as transparent on each preference, each cast to
        // ColorIndicator; the summary text is always null.
        Integer color = settings.toolbarColorUseStatusBarColor ? settings.statusBarColor : settings.toolbarColor;
        for (Preference preference : preferences) {
            ((ColorIndicator) preference).setColor(color != null ? color : Color.TRANSPARENT);
        }
        return null;
    }

    @Override
    public final void showDialog() {
		final CheckBox checkBox = new AppCompatCheckBox(context);
		checkBox.setText(R.string.str026d);
		checkBox.setTextAppearance(context, android.R.style.TextAppearance);
		final ColorPickerDialog colorPickerDialog = new ColorPickerDialog(context, settings.toolbarColor, checkBox) {
			@Override
			public final void onColorSelected(Integer color) {
				settings.toolbarColor = color;
				// The flag is kept only when a color was picked, so choosing null clears it
				// whatever the checkbox shows.
				settings.toolbarColorUseStatusBarColor = color != null && checkBox.isChecked();
				refresh();
			}
		};
		colorPickerDialog.setTitle(R.string.str025c).show();
		ViewUtils.setLeftMargin(checkBox, -8f);
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The own color picker is off while the status bar color is used
				colorPickerDialog.setPickerEnabled(!isChecked);
			}
		});
		// Set after the listener is attached, so a stored true also disables the picker as the
		// dialog opens.
		checkBox.setChecked(settings.toolbarColorUseStatusBarColor);
    }

    @Override
    @NonNull
    public final Preference createPreference() {
        return new ColorPreference(context);
    }

}
