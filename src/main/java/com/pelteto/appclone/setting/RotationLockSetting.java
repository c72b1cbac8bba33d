/*
 * Offers rotation lock as a list setting over the RotationLock enum values, but edits it through a
 * RotationLockDialog instead of a plain list. getPermissions adds the overlay permission to the
 * base set only while forceRotationLockUsingOverlay is on, so the result follows the current
 * settings.
 */
package com.pelteto.appclone.setting;

import android.content.DialogInterface;
import android.support.annotation.NonNull;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.dialog.RotationLockDialog;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.BaseListSetting;
import com.pelteto.appclone.feature.base.Supported;

import java.util.Set;

@Beta
@Supported
public final class RotationLockSetting extends BaseListSetting {

    public RotationLockSetting() {
        super(R.drawable.draw0150, R.string.str022f, "rotationLock", CloneSettings.RotationLock.values(), R.array.array000f);
    }

    @Override
    @NonNull
    public final Set<String> getPermissions() {
        Set<String> permissions = super.getPermissions();
        if (settings.forceRotationLockUsingOverlay) {
            permissions.add("android.permission.SYSTEM_ALERT_WINDOW");
        }
        return permissions;
    }

    @Override
    public final void showDialog() {
        new RotationLockDialog(context, settings)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// Refreshing on dismiss lets the row show whatever the dialog left in
						// settings.
						refresh();
					}
				})
				.show();
    }

}
