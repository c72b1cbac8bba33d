/*
 * A list setting over the AutoStart enum values that adds an info dialog when ENABLE is chosen and
 * gives NO_CHANGE its own summary text.
 */
package com.pelteto.appclone.settings.system;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.Supported;
import com.pelteto.appclone.feature.base.BaseListSetting;
import util.appcompat.InfoDialog;

@Beta
@Supported
public final class AutoStartSetting extends BaseListSetting {

    public AutoStartSetting() {
        super(R.drawable.draw0142, R.string.str005e, "autoStart", CloneSettings.AutoStart.values(), R.array.array0001);
    }

    @Override
    public final boolean onValueSelected(final Object value, DialogInterface dialog) {
        // Enum constants are singletons, so == matches the chosen value.
        if (value == CloneSettings.AutoStart.ENABLE) {
			new InfoDialog(context, "auto_start_info", R.string.str015e)
				.setTitle(R.string.str005e)
				.setMessage(R.string.str005c)
				.setPositiveButton(android.R.string.ok, null)
				.show();
        }
        // Returns true for every value, including ENABLE after its dialog has been shown.
        return true;
    }

    @Override
    public final CharSequence getSummary() {
        // NO_CHANGE gets a dedicated string instead of the base list summary.
        if (settings.autoStart == CloneSettings.AutoStart.NO_CHANGE) {
            return context.getString(R.string.str005d);
        }
        return super.getSummary();
    }

}
