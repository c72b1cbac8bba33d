/*
 * Opens ToastBlockDialog to edit toast blocking. The row reports as on when either blockAllToasts
 * or a toastFilter is set.
 */
package com.pelteto.appclone.feature.notification;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.ToastBlockDialog;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.BaseSummarySetting;
import com.pelteto.appclone.feature.base.Supported;

@Beta
@Supported
@AdvancedTag
public final class ToastBlockFeature extends BaseSummarySetting {

	public ToastBlockFeature() {
		super(R.drawable.draw00b5, R.string.str025b);
	}

	@Override
	public Boolean isChecked() {
		// Blocking all toasts, or a filter that is neither null nor empty, counts as on.
		return settings.blockAllToasts || !TextUtils.isEmpty(settings.toastFilter);
	}

	@Override
	public CharSequence getSummary() {
		return context.getString(R.string.str025a);
	}

	@Override
    public void onSelected() {
        // This class does not write the toast settings itself; it sees the dialog's changes only
        // through refresh on dismiss.
        new ToastBlockDialog(context, settings)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        refresh();
                    }
                })
                .show();
	}

}
