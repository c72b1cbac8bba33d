/*
 * Registers the "trustAllCertificates" settings entry with BaseSetting's default behavior except
 * isEnabled, which disables it while disableAllNetworking is set. Unlike the other network
 * options, this class does not override onSettingChanged to clear its flag then.
 */
package com.pelteto.appclone.settings.network;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.5.14")
@Beta
@Supported
public final class TrustAllCertificatesOption extends BaseSetting {
    public TrustAllCertificatesOption() {
        super(R.drawable.draw00b3,
              R.string.str04b7,
              R.string.str04b6,
              "trustAllCertificates");
    }
    
    @Override
    public boolean isEnabled() {
        return !settings.disableAllNetworking;
    }
}
