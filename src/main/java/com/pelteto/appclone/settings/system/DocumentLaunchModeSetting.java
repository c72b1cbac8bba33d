/*
 * Wraps the documentLaunchMode toggle so that turning it on below Android 5.0 shows an alert
 * naming the required version instead of the base confirmation.
 */
package com.pelteto.appclone.settings.system;

import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.Supported;
import com.pelteto.appclone.feature.base.BaseSetting;

@Beta
@Supported
public final class DocumentLaunchModeSetting extends BaseSetting {

    public DocumentLaunchModeSetting() {
        super(R.drawable.draw0114, R.string.str00bf, R.string.str00be, "documentLaunchMode");
    }

    @Override
    public final void showConfirmation() {
        // Only the off-to-on direction is blocked. Turning it off, or any change on API 21 or
        // later, falls through to super.showConfirmation().
        if (!settings.documentLaunchMode && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.str00bf)
                    .setMessage(context.getString(R.string.str01ea, "5.0"))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return;
        }
        super.showConfirmation();
    }

}
