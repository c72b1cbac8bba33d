/*
 * Declares a plain boolean setting stored under randomizeBuildProps, with an icon, title and
 * description. It is tagged beta and advanced and adds no behaviour beyond BaseSetting.
 */
package com.pelteto.appclone.feature.device;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion(version = "1.5.17")
@Beta
@Supported
@AdvancedTag
public final class RandomizeBuildPropsFeature extends BaseSetting {

    public RandomizeBuildPropsFeature() {
        super(R.drawable.draw00ab, R.string.str048a, R.string.str0489, "randomizeBuildProps");
    }

}
