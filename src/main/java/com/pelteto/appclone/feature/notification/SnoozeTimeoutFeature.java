/*
 * Shows and edits notificationSnoozeTimeout through a TimeoutDialog, where zero means the feature
 * is off.
 */
package com.pelteto.appclone.feature.notification;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.TimeoutDialog;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.BaseSummarySetting;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion(version = "1.4.6")
@Beta
@Supported
@AdvancedTag
public final class SnoozeTimeoutFeature extends BaseSummarySetting {

	public SnoozeTimeoutFeature() {
		super(R.drawable.draw0167, R.string.str01cc);
	}

	@Override
	public Boolean isChecked() {
		// Any non-zero timeout, whatever its sign, counts as on.
		return settings.notificationSnoozeTimeout != 0;
	}

	@Override
	public CharSequence getSummary() {
		String summary = TimeoutDialog.formatTimeout(context, settings.notificationSnoozeTimeout);
		// When formatTimeout returns null or empty text, a fixed string is shown instead.
		return TextUtils.isEmpty(summary) ? context.getString(R.string.str01cb) : summary;
	}

	@Override
    public void onSelected() {
        // The dialog receives settings and the field name, and this class never writes the value
        // itself. Refresh on dismiss redraws the summary and checked state from settings.
        new TimeoutDialog(context, settings, R.string.str01cc, "notificationSnoozeTimeout")
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        refresh();
                    }
                })
                .show();
    }

}
