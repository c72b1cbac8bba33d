package com.pelteto.appclone.settings.system;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.settings.base.SinceVersion;
import com.pelteto.appclone.settings.base.Beta;
import com.pelteto.appclone.settings.base.Supported;
import com.pelteto.appclone.settings.base.AdvancedTag;
import com.pelteto.appclone.settings.base.BaseSetting;

@SinceVersion(version = "1.4.18")
@Beta
@Supported
@AdvancedTag
public final class NoBackgroundServicesSetting extends BaseSetting {

    public NoBackgroundServicesSetting() {
        super(R.drawable.draw014b, R.string.str0318, R.string.str0317, "noBackgroundServices");
    }

    @Override
    public final boolean isAllowed() {
        // Allowed only while both headphone actions are NONE, the mirror of
        // HeadphonesSetting.isAllowed().
        return settings.headphonesPluggedEventAction == CloneSettings.StartExitAction.NONE
                && settings.headphonesUnpluggedEventAction == CloneSettings.StartExitAction.NONE;
    }

    @Override
    public final void onDisable() {
        super.onDisable();
        // After the base handling, persistentApp is cleared if noBackgroundServices is still on.
        if (settings.noBackgroundServices) {
            settings.persistentApp = false;
        }
    }

}
