/*
 * Guards switching on the wideColorGamut setting. Before the base confirmation runs, it checks the
 * platform version and then the screen's capability, and if either fails it shows an explanatory
 * alert. Each failed check returns early, so the base confirmation is skipped.
 */
package com.pelteto.appclone.setting;

import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;
import com.pelteto.appclone.feature.base.BaseSetting;

@SinceVersion(version = "1.5.21")
@Supported
public final class WideColorGamutSetting extends BaseSetting {

    public WideColorGamutSetting() {
        super(R.drawable.draw0135, R.string.str04c9, R.string.str04c8, "wideColorGamut");
    }

    @Override
    public final void showConfirmation() {
        // The checks apply only when switching on; switching off always goes through to
        // super.showConfirmation().
        if (!settings.wideColorGamut) {
            // Checked first because isScreenWideColorGamut exists only from Android 8.0 (API 26),
            // the version named in the message.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                new AlertDialog.Builder(context)
                        .setTitle(R.string.str04c9)
                        .setMessage(context.getString(R.string.str01ea, "8.0"))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return;
            } else if (!context.getResources().getConfiguration().isScreenWideColorGamut()) {
                new AlertDialog.Builder(context)
                        .setTitle(R.string.str04c9)
                        .setMessage(R.string.str0458)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return;
            }
        }
        super.showConfirmation();
    }

}
