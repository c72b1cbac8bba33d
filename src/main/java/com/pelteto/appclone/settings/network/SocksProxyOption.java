/*
 * Registers the "socksProxy" flag and routes its confirmation through SocksProxyDialog while the
 * flag is false. It also ties the flag to disableAllNetworking, which both disables the entry and
 * forces the flag false after each change.
 */
package com.pelteto.appclone.settings.network;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.SocksProxyDialog;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.5.17")
@Beta
@Supported
@AdvancedTag
public final class SocksProxyOption extends BaseSetting {
    public SocksProxyOption() {
        super(R.drawable.draw0186,
              R.string.str0242,
              R.string.str0241,
              "socksProxy");
    }
    
    @Override
    public void showConfirmation() {
        // While socksProxy is false, selection opens SocksProxyDialog and refreshes on dismiss
        // instead of calling super.showConfirmation, which is reached only when it is already true.
        if (!settings.socksProxy) {
            new SocksProxyDialog(context, settings)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Refresh runs on any dismissal, so the entry reflects whatever the dialog
                    // left in settings.
                    refresh();
                }
            }).show();
            return;
        }
        
        super.showConfirmation();
    }
    
    @Override
    public void onSettingChanged() {
        super.onSettingChanged();
        // After base handling, disableAllNetworking forces socksProxy false, so a proxy set
        // earlier does not stay on once all networking is off.
        if (settings.disableAllNetworking) {
            settings.socksProxy = false;
        }
    }
    
    @Override
    public boolean isEnabled() {
        return !settings.disableAllNetworking;
    }
}
