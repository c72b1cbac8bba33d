/*
 * Manages the noBackgroundServices toggle, which is offered only while both headphone actions are
 * NONE. After the base change handling, persistentApp is forced off whenever the setting ends up
 * on, so the two are never left on together through this path.
 */
package com.pelteto.appclone.settings.system;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.Supported;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;

@SinceVersion(version = "1.4.18")
@Beta
@Supported
@AdvancedTag
public final class NoBackgroundServicesSetting extends BaseSetting {

    public NoBackgroundServicesSetting() {
        super(R.drawable.draw014b, R.string.str0318, R.string.str0317, "noBackgroundServices");
    }

    @Override
    public final boolean isAvailable() {
        // Allowed only while both headphone actions are NONE, the mirror of
        // HeadphonesSetting.isAvailable().
        return settings.headphonesPluggedEventAction == CloneSettings.StartExitAction.NONE
                && settings.headphonesUnpluggedEventAction == CloneSettings.StartExitAction.NONE;
    }

    @Override
    public final void onSettingChanged() {
        super.onSettingChanged();
        // Checked after super.onSettingChanged(). Turning the setting off leaves persistentApp
        // untouched, so it is not restored.
        if (settings.noBackgroundServices) {
            settings.persistentApp = false;
        }
    }

}
