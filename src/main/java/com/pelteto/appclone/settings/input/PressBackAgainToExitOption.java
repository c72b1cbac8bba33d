/*
 * Registers the "pressBackAgainToExit" settings entry and keeps it exclusive with confirmExit.
 * Once BaseSetting has handled a change, turning this flag on clears confirmExit, the reverse of
 * ConfirmExitOption's rule.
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
public final class PressBackAgainToExitOption extends BaseSetting {
    public PressBackAgainToExitOption() {
        super(R.drawable.draw0097,
              R.string.str0205,
              R.string.str0204,
              "pressBackAgainToExit");
    }
    
    @Override
    public void onSettingChanged() {
        // Base handling runs before the flag is read, so the check sees the value that handling
        // leaves.
        super.onSettingChanged();
        // "Press back again to exit" and confirm exit exclude each other.
        if (settings.pressBackAgainToExit) {
            settings.confirmExit = false;
        }
    }
}
