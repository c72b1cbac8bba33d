/*
 * Registers an action setting keyed by "fingerprintTapAction" and "fingerprintTapActionParam", and
 * gates its first selection by API level. While the action is NONE on a device below API 23
 * (Android 6.0), selection shows a notice naming "6.0" and stops. In every other case
 * ActionBaseSetting.onSelected handles it.
 */
package com.pelteto.appclone.settings.input;

import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.feature.base.ActionBaseSetting;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.PermissionRequired;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.5.21")
@Beta
@Supported
@AdvancedTag
@PermissionRequired({
  "android.permission.USE_FINGERPRINT",
  "android.permission.VIBRATE"
})
public final class FingerprintTapActionOption extends ActionBaseSetting {
    public FingerprintTapActionOption() {
        super(R.drawable.draw00dd,
              R.string.str02b0,
              "fingerprintTapAction",
              "fingerprintTapActionParam");
    }
    
    @Override
    public void onSelected() {
        // Both conditions must hold, so an action that is already set (not NONE) still reaches
        // super.onSelected on older devices and can be changed there.
        if (settings.fingerprintTapAction == CloneSettings.Action.NONE &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.str02b0)
                    .setMessage(context.getString(R.string.str01ea, "6.0"))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            // Returning before super.onSelected leaves the action at NONE on older devices.
            return;
        }
        
        super.onSelected();
    }
}
