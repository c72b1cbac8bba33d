/*
 * Registers a plain settings entry keyed "backAlwaysFinishes". The constructor hands BaseSetting a
 * drawable, two string resources and that key, and since nothing is overridden, every behavior
 * comes from BaseSetting.
 */
package com.pelteto.appclone.settings.input;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.5.21")
@Beta
@Supported
@AdvancedTag
public final class BackAlwaysFinishesOption extends BaseSetting {
    public BackAlwaysFinishesOption() {
        super(R.drawable.draw009c,
              R.string.str03ab,
              R.string.str03aa,
              "backAlwaysFinishes");
    }
}
