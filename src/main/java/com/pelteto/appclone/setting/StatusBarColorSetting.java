package com.pelteto.appclone.setting;

import android.graphics.Color;
import android.preference.Preference;
import android.support.annotation.NonNull;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.ColorPickerDialog;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSummarySetting;
import com.pelteto.appclone.feature.base.Supported;
import com.pelteto.appclone.util.preference.ColorPreference;

import util.ColorIndicator;

/**
 * Status bar color setting; a null statusBarColor means unset.
 */
@Beta
@Supported
@AdvancedTag
public final class StatusBarColorSetting extends BaseSummarySetting {

    public StatusBarColorSetting() {
        super(R.drawable.draw0135, R.string.str0247);
    }

    @Override
    public final Boolean isChecked() {
        return settings.statusBarColor != null;
    }

    @Override
    public final boolean isAvailable() {
        // With a free-form window the color is cleared as a side effect. isChecked() then reports
        // false, and a toolbar that follows the status bar color gets none.
        if (settings.freeFormWindow) {
            settings.statusBarColor = null;
            return false;
        }
        return true;
    }

    @Override
    public final CharSequence getSummary() {
        Integer color = settings.statusBarColor;
        // The summary is shown through each preference's color swatch, not as text; an unset color
        // is drawn as 0.
        for (Preference preference : preferences) {
            ((ColorIndicator) preference).setColor(color != null ? color : Color.TRANSPARENT);
        }
        return null;
    }

    @Override
    public final void showDialog() {
		new ColorPickerDialog(context, settings.statusBarColor) {
			@Override
			public final void onColorSelected(Integer color) {
				// The picked value is stored as given, and isChecked() treats null as unset.
				settings.statusBarColor = color;
				refresh();
			}
		}
		.setTitle(R.string.str0247)
		.show();
    }

    @Override
    @NonNull
    public final Preference createPreference() {
        return new ColorPreference(context);
    }

}
