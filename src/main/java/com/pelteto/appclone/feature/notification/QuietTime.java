/*
 * Entry for quiet time. It is checked when settings.notificationQuietTime is set, and its summary
 * is the start and end values joined by " - ", or empty when quiet time is off. Editing is
 * delegated to a QuietTimeDialog that receives the whole settings object, and dismissing it
 * refreshes the entry.
 */
package com.pelteto.appclone.feature.notification;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.QuietTimeDialog;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSummarySetting;
import com.pelteto.appclone.feature.base.Listed;
import com.pelteto.appclone.feature.base.Supported;

@Listed
@Supported
@AdvancedTag
public final class QuietTime extends BaseSummarySetting {

    public QuietTime() {
        super(R.drawable.draw00cc, R.string.str01ca);
    }

    @Override
    public final Boolean isChecked() {
        return settings.notificationQuietTime;
    }

    @Override
    public final CharSequence getSummary() {
        // The start and end are appended in their string form, so the summary shows them exactly
        // as the fields hold them.
        return isChecked() ? settings.notificationQuietTimeStart + " - " + settings.notificationQuietTimeEnd : "";
    }

    @Override
    public final void showDialog() {
        new QuietTimeDialog(context, settings)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface _dialog) {
                        refresh();
                    }
                })
                .show();
    }
}
