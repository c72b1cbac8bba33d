/*
 * Registers the "confirmExit" settings entry and keeps it exclusive with pressBackAgainToExit.
 * After BaseSetting handles a change, turning confirmExit on clears the other flag, the mirror of
 * PressBackAgainToExitOption's rule.
 */
package com.pelteto.appclone.settings.input;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.Supported;

@Beta
@Supported
@AdvancedTag
public final class ConfirmExitOption extends BaseSetting {
    public ConfirmExitOption() {
        super(R.drawable.draw0097,
              R.string.str0091,
              R.string.str0090,
              "confirmExit");
    }
    
    @Override
    public void onSettingChanged() {
        // Base handling runs first, so the exclusivity check reads confirmExit as that handling
        // leaves it.
        super.onSettingChanged();
        // Confirm exit and "press back again to exit" exclude each other.
        if (settings.confirmExit) {
            settings.pressBackAgainToExit = false;
        }
    }
}
