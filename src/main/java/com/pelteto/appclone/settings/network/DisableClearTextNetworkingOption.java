/*
 * Registers the "disableClearTextNetworking" flag, gated at API 23 while false and tied to
 * disableAllNetworking. While the flag is false, showConfirmation either shows a notice naming
 * "6.0" and stops, or shows an explanatory dialog and then calls super. When the flag is already
 * true, it calls super directly. Whenever disableAllNetworking is set, the entry is disabled and
 * each change leaves this flag false.
 */
package com.pelteto.appclone.settings.network;

import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Supported;

@Supported
public final class DisableClearTextNetworkingOption extends BaseSetting {
    public DisableClearTextNetworkingOption() {
        super(R.drawable.draw0117,
              R.string.str00aa,
              0,
              "disableClearTextNetworking");
    }
    
    @Override
    public void showConfirmation() {
        // Dialogs appear only while the flag is false. Below API 23 (Android 6.0) selection stops
        // here; otherwise an informational dialog is shown and super.showConfirmation runs without waiting
        // for it.
        if (!settings.disableClearTextNetworking) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                new AlertDialog.Builder(context)
                        .setTitle(R.string.str00aa)
                        .setMessage(context.getString(R.string.str01ea, "6.0"))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return;
            }
            
            new AlertDialog.Builder(context)
                    .setTitle(R.string.str00aa)
                    .setMessage(R.string.str00a9)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }

        super.showConfirmation();
    }
    
    @Override
    public void onSettingChanged() {
        super.onSettingChanged();
        // Cleared after the base handling, so disableAllNetworking overrides a true
        // disableClearTextNetworking on every change.
        if (settings.disableAllNetworking) {
            settings.disableClearTextNetworking = false;
        }
    }
    
    @Override
    public boolean isEnabled() {
        return !settings.disableAllNetworking;
    }
}
