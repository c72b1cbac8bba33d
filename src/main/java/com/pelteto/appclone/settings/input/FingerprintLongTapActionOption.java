package com.pelteto.appclone.settings.input;

import android.content.DialogInterface;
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

import util.appcompat.InfoDialog;

@SinceVersion("1.5.21")
@Beta
@Supported
@AdvancedTag
@PermissionRequired({
  "android.permission.USE_FINGERPRINT",
  "android.permission.VIBRATE"
})
public final class FingerprintLongTapActionOption extends ActionBaseSetting {
    public FingerprintLongTapActionOption() {
        super(R.drawable.draw00dd,
              R.string.str02af,
              "fingerprintLongTapAction",
              "fingerprintLongTapActionParam");
    }
    
    @Override
    public void onSelected() {
        // The extra checks run only while the action is still NONE; changing an already chosen
        // action goes straight to super.onSelected.
        if (settings.fingerprintLongTapAction == CloneSettings.Action.NONE) {
            // Fingerprint APIs need API 23 (Android 6.0), so older devices get a message formatted
            // with "6.0" and the action stays NONE.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                new AlertDialog.Builder(context)
                        .setTitle(R.string.str02af)
                        .setMessage(context.getString(R.string.str01ea, "6.0"))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return;
            }
            
            // Here super.onSelected runs only from the OK button's handler, so the first selection
            // waits on this warning dialog.
            new InfoDialog(context, "fingerprint_long_tap_action_warning", R.string.str015e)
                    .setTitle(R.string.str02af)
                    .setMessage(R.string.str0331)
                    .setPositiveButton(android.R.string.ok,
                                       new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The qualified super reaches ActionBaseSetting.onSelected from inside the
                    // anonymous listener, where a plain super would mean the listener's own
                    // superclass.
                    FingerprintLongTapActionOption.super.onSelected();
                }
            }).show();
            return;
        }
        
        super.onSelected();
    }
}
