/*
 * Entry for a notification timeout stored in settings.notificationTimeout, where zero means unset.
 * The summary is TimeoutDialog's formatting of the value, or a fixed string when that formatting
 * is empty. Editing is delegated to a TimeoutDialog that receives the settings, a title resource
 * and the key. The entry refreshes when the dialog is dismissed.
 */
package com.pelteto.appclone.feature.notification;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.TimeoutDialog;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSummarySetting;
import com.pelteto.appclone.feature.base.Listed;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion(version = "1.4.6")
@Listed
@Supported
@AdvancedTag
public final class NotificationTimeout extends BaseSummarySetting {

    public NotificationTimeout() {
        super(R.drawable.draw0175, R.string.str01d2);
    }

    @Override
    public final Boolean isChecked() {
        // Any non-zero value counts as set, including a negative one.
        return settings.notificationTimeout != 0;
    }

    @Override
    public final CharSequence getSummary() {
        String _timeout = TimeoutDialog.formatTimeout(context, settings.notificationTimeout);
        // TextUtils.isEmpty treats a null result the same as an empty one, so both fall back to
        // the fixed string.
        return TextUtils.isEmpty(_timeout) ? context.getString(R.string.str01d1) : _timeout;
    }

    @Override
    public final void showDialog() {
        // The dialog writes the value under the key "notificationTimeout", which isChecked and
        // getSummary then read.
        new TimeoutDialog(context, settings, R.string.str01d2, "notificationTimeout")
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface _dialog) {
                        refresh();
                    }
                })
                .show();
    }
}
