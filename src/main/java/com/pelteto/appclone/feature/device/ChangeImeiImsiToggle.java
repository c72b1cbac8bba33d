/*
 * Shows a setting that reads as checked when either the IMEI mode or the IMSI mode differs from
 * NO_CHANGE, with a fixed summary string. Both modes are edited in a dialog opened on the shared
 * settings object.
 */
package com.pelteto.appclone.feature.device;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.dialog.ImeiImsiDialog;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.BaseSummarySetting;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.5.17")
@Beta
@Supported
@AdvancedTag
public final class ChangeImeiImsiToggle extends BaseSummarySetting {

	public ChangeImeiImsiToggle() {
		super(R.drawable.draw015e, R.string.str0293);
	}


	/**
	 * For example, changeImei at NO_CHANGE with changeImsi set to any other mode gives true. Only
	 * both modes at NO_CHANGE give false. The result is boxed to match the Boolean return type of
	 * the overridden method.
	 */
	@Override
	public final Boolean isChecked() {
		return (settings.changeImei != CloneSettings.ChangeImeiImsi.NO_CHANGE
				|| settings.changeImsi != CloneSettings.ChangeImeiImsi.NO_CHANGE);
	}

	@Override
	public final CharSequence getSummary() {
		return context.getString(R.string.str03ba);
	}

	/**
	 * Both modes are edited in the dialog. Refreshing on dismissal re-reads isChecked after any
	 * change.
	 */
	@Override
	public final void showDialog() {
		new ImeiImsiDialog(context, settings).setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public final void onDismiss(DialogInterface dialogInterface) {
				refresh();
			}
		}).show();
	}
}
