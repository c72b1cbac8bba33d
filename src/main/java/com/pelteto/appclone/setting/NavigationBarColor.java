/*
 * Manages the navigation bar color, which is either a color of its own or the status bar color,
 * chosen through a checkbox. showDialog opens ColorPickerDialog with that checkbox added. The
 * chosen color and the checkbox state are written back to navigationBarColor and
 * navigationBarColorUseStatusBarColor, and refresh redraws the row. getSummary shows the effective
 * color on each ColorPreference swatch instead of returning text.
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
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSummarySetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.Supported;
import com.pelteto.appclone.util.preference.ColorPreference;

import util.ColorIndicator;
import util.ViewUtils;

@Beta @Supported
@AdvancedTag
public final class NavigationBarColor
		extends BaseSummarySetting
{
	public NavigationBarColor()
	{
		super(R.drawable.draw0135, R.string.str01b4);
	}

	@Override
	public Boolean isChecked()
	{
		// The effective color is statusBarColor when the status-bar flag is set, so the setting
		// counts as on whenever the chosen source is non-null.
		Integer navigationBarColor = settings.navigationBarColorUseStatusBarColor ? settings.statusBarColor : settings.navigationBarColor;
		return navigationBarColor != null;
	}

	@Override
	public boolean isAvailable()
	{
		// The setting is hidden while a floating or free-form window is on, and the stored color
		// is cleared.
		if (settings.floatingApp || settings.freeFormWindow)
		{
			settings.navigationBarColor = null;
			return false;
		}
		return true;
	}

	@Override
	public void showDialog()
	{
		// The checkbox is built before the picker because the picker takes it as an extra view,
		// and onColorSelected reads its state.
		final CheckBox checkBox = new AppCompatCheckBox(context);
		checkBox.setText(R.string.str026d);
		checkBox.setTextAppearance(context, android.R.style.TextAppearance);
		// The picker starts from navigationBarColor; onColorSelected receives the chosen color,
		// which may be null.
		final ColorPickerDialog picker = new ColorPickerDialog(context, settings.navigationBarColor, checkBox)
		{
			@Override
			public void onColorSelected(final Integer color)
			{
				settings.navigationBarColor = color;
				// The status-bar flag is stored only with a non-null color; for example, a null
				// color with the box ticked gives flag false, so both sources are off.
				settings.navigationBarColorUseStatusBarColor = color != null && checkBox.isChecked();
				refresh();
			}
		};
		picker.setTitle(R.string.str01b4).show();
		ViewUtils.setLeftMargin(checkBox, -8f);
		// Using the status bar color disables picking a separate color
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
			{
				picker.setPickerEnabled(!isChecked);
			}
		});
		// Set after the listener is attached, so a saved true value also disables the picker.
		// setChecked notifies only on a change, so a false value leaves the picker enabled.
		checkBox.setChecked(settings.navigationBarColorUseStatusBarColor);
	}

	@Override
	public CharSequence getSummary()
	{
		// The same effective-color rule as isChecked, so the swatch matches the checked state.
		final Integer navigationBarColor = settings.navigationBarColorUseStatusBarColor ? settings.statusBarColor : settings.navigationBarColor;
		// Pushes the color to each widget; every preference must be a ColorIndicator. No color shows
		// as transparent, and no summary text is returned.
		for (final Preference preference : preferences)
			((ColorIndicator) preference).setColor(navigationBarColor != null ? navigationBarColor : Color.TRANSPARENT);
		return null;
	}

	/**
	 * Overridden so that each preference of this setting is a ColorPreference.
	 */
	@NonNull
	@Override
	public Preference createPreference()
	{
		// A color swatch widget, so that getSummary can cast it to ColorIndicator.
		return new ColorPreference(context);
	}
}
