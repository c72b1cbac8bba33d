/*
 * Registers the "disableMobileData" flag, which is disabled and forced false whenever
 * disableAllNetworking is set. showConfirmation lets BaseSetting act first, and only then, if the
 * flag is true, shows one explanatory dialog. Below API 21 that is a plain AlertDialog joining
 * str00b4 and str0459; from API 21 up it is an InfoDialog with str0459 alone.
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
@PermissionRequired({
  "android.permission.ACCESS_WIFI_STATE",
  "android.permission.ACCESS_NETWORK_STATE",
  "android.permission.SYSTEM_ALERT_WINDOW",
})
public final class DisableMobileDataOption extends BaseSetting {
    public DisableMobileDataOption() {
        super(R.drawable.draw018a,
              R.string.str00b3,
              R.string.str00b2,
              "disableMobileData");
    }
    
    @Override
    public void showConfirmation() {
        // Unlike the other network options, super.showConfirmation runs first with no version check; the
        // flag read afterward decides whether any dialog appears.
        super.showConfirmation();
        if (!settings.disableMobileData) {
            return;
        }
        
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Below API 21 the dialog still appears but nothing returns early, so unlike the other
            // network options older devices are not stopped here. The extra str00b4 text is joined
            // to the common message by a blank line.
            new AlertDialog.Builder(context)
                    .setTitle(R.string.str00b3)
                    .setMessage(context.getString(R.string.str00b4) +
                                    "\n\n" + context.getString(R.string.str0459))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        } else {
            new InfoDialog(context, "disable_mobile_data_info", R.string.str015e)
                    .setTitle(R.string.str00b3)
                    .setMessage(R.string.str0459)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }
    
    @Override
    public void onSettingChanged() {
        super.onSettingChanged();
        // Runs after base handling, so disableAllNetworking wins over a true disableMobileData on
        // every change.
        if (settings.disableAllNetworking) {
            settings.disableMobileData = false;
        }
    }
    
    @Override
    public boolean isEnabled() {
        return !settings.disableAllNetworking;
    }
}
