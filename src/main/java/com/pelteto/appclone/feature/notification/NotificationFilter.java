/*
 * Entry for notification filtering. It is checked when blockAllNotifications is set or
 * notificationFilter is a non-empty string, and it always shows the same summary string. Editing
 * is delegated to a FilterDialog that receives the whole settings object; on dismissal the entry
 * refreshes so isChecked reflects what the dialog changed.
 */
package com.pelteto.appclone.feature.notification;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.FilterDialog;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSummarySetting;
import com.pelteto.appclone.feature.base.Listed;
import com.pelteto.appclone.feature.base.Supported;

@Listed
@Supported
@AdvancedTag
public final class NotificationFilter extends BaseSummarySetting {

    public NotificationFilter() {
        super(R.drawable.draw0132, R.string.str01c1);
    }

    @Override
    public final Boolean isChecked() {
        // TextUtils.isEmpty treats null and "" alike, so either means no filter text.
        return settings.blockAllNotifications || !TextUtils.isEmpty(settings.notificationFilter);
    }

    @Override
    public final CharSequence getSummary() {
        return context.getString(R.string.str01c0);
    }

    @Override
    public final void showDialog() {
        new FilterDialog(context, settings).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface _dialog) {
                refresh();
            }
        }).show();
    }
}
