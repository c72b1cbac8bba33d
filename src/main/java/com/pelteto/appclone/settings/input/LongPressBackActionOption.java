/*
 * Registers an action setting keyed by "longPressBackAction" and "longPressBackActionParam". It
 * overrides nothing, so selection and enabling follow ActionBaseSetting unchanged, unlike the
 * fingerprint and volume-key options.
 */
package com.pelteto.appclone.settings.input;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.ActionBaseSetting;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.5.21")
@Beta
@Supported
@AdvancedTag
public final class LongPressBackActionOption extends ActionBaseSetting {
    public LongPressBackActionOption() {
        super(R.drawable.draw0097,
              R.string.str0306,
              "longPressBackAction",
              "longPressBackActionParam");
    }
}
