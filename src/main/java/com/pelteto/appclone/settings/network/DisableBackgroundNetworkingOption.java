/*
 * Registers the "disableBackgroundNetworking" flag and ties it to disableAllNetworking, which
 * disables this entry and, after any change, forces this flag false. When the flag is false on a
 * device below API 21, a notice naming "5.0" is shown and super.showConfirmation is skipped. After
 * the base confirmation, an InfoDialog may follow.
 */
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
public final class DisableBackgroundNetworkingOption extends BaseSetting {
    public DisableBackgroundNetworkingOption() {
        super(R.drawable.draw00c5,
              R.string.str00a8,
              R.string.str00a7,
              "disableBackgroundNetworking");
    }
    
    @Override
    public void showConfirmation() {
        // As with disabling all networking, API 21 (Android 5.0) is checked only while this flag
        // is false; a true flag can still reach super.showConfirmation.
        if (!settings.disableBackgroundNetworking &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.str00a8)
                    .setMessage(context.getString(R.string.str01ea, "5.0"))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            // Returning skips both super.showConfirmation and the info dialog below.
            return;
        }
        
        super.showConfirmation();
        
        // Checked after super.showConfirmation, so the info dialog appears only when the flag is true
        // afterward.
        if (settings.disableBackgroundNetworking) {
            new InfoDialog(context, "disable_background_networking_info", R.string.str015e)
                    .setTitle(R.string.str00a8)
                    .setMessage(R.string.str0459)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }
    
    @Override
    public void onSettingChanged() {
        super.onSettingChanged();
        // When all networking is disabled, this flag is forced false after the base handling, so
        // the two never remain on together through a change. isEnabled below also disables the
        // entry in that state.
        if (settings.disableAllNetworking) {
            settings.disableBackgroundNetworking = false;
        }
    }
    
    @Override
    public boolean isEnabled() {
        // Depends only on disableAllNetworking, and this flag's own value has no effect on it.
        return !settings.disableAllNetworking;
    }
}
