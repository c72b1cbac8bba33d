/*
 * A list setting over the NotificationVisibility values under key "notificationVisibility". When
 * PRIVATE is picked, onValueSelected also shows an InfoDialog carrying a warning message. That
 * dialog is created with the tag "notification_visibility_warning" and an extra string resource.
 */
package com.pelteto.appclone.feature.notification;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseListSetting;
import com.pelteto.appclone.feature.base.Listed;
import com.pelteto.appclone.feature.base.Supported;

import util.appcompat.InfoDialog;

@Listed
@Supported
@AdvancedTag
public final class NotificationVisibility extends BaseListSetting {

    public NotificationVisibility() {
        super(R.drawable.draw0181, R.string.str01d5, "notificationVisibility", CloneSettings.NotificationVisibility.values(), R.array.array0005);
    }

    @Override
    public final boolean onValueSelected(Object selectedVisibility, DialogInterface _dialog) {
        // The constant is on the left of equals, so a null selection needs no check.
        if (CloneSettings.NotificationVisibility.PRIVATE.equals(selectedVisibility)) {
            new InfoDialog(context, "notification_visibility_warning", R.string.str015e)
                    .setTitle(R.string.str01d5)
                    .setMessage(R.string.str01d4)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }

        // Every value, PRIVATE included, returns true; the warning does not block the choice.
        return true;
    }
}
