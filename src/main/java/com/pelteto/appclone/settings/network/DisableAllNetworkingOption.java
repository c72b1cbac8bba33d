package com.pelteto.appclone.settings.network;

import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.PermissionRequired;
import com.pelteto.appclone.feature.base.Supported;

import util.appcompat.InfoDialog;

@Beta
@Supported
@AdvancedTag
@PermissionRequired("android.permission.ACCESS_NETWORK_STATE")
public final class DisableAllNetworkingOption extends BaseSetting {
    public DisableAllNetworkingOption() {
        super(R.drawable.draw00c5,
              R.string.str00a4,
              0,
              "disableAllNetworking");
    }
    
    @Override
    public void showConfirmation() {
        // The version check applies only while the flag is false, so on API below 21 a flag that
        // is already true still reaches super.showConfirmation.
        if (!settings.disableAllNetworking &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.str00a4)
                    .setMessage(context.getString(R.string.str01ea, "5.0"))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return;
        }
        
        super.showConfirmation();
        
        // Read after super.showConfirmation, so the info dialog follows only when the flag ends up true.
        if (settings.disableAllNetworking) {
            new InfoDialog(context, "disable_all_networking_info", R.string.str015e)
                    .setTitle(R.string.str00a4)
                    .setMessage(R.string.str0459)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }
}
