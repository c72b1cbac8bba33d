package com.pelteto.appclone.settings.input;

import com.appcloner.gt.R;
import com.pelteto.appclone.settings.core.ActionBaseSetting;
import com.pelteto.appclone.settings.core.AdvancedTag;
import com.pelteto.appclone.settings.core.Beta;
import com.pelteto.appclone.settings.core.SinceVersion;
import com.pelteto.appclone.settings.core.Supported;

@SinceVersion("1.5.21")
@Beta
@Supported
@AdvancedTag
public final class LongPressBackActionOption extends ActionBaseSetting {
    /**
     * Uses the ActionBaseSetting selection flow unchanged, passing one key for the action and one
     * for its parameter.
     */
    public LongPressBackActionOption() {
        super(R.drawable.draw0097,
              R.string.str0306,
              "longPressBackAction",
              "longPressBackActionParam");
    }
}
