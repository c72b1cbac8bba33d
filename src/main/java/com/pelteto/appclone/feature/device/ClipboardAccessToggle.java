/*
 * Reports the clipboard restrictions as one checked state and opens a clipboard dialog to edit
 * them, calling refresh when that dialog closes.
 */
package com.pelteto.appclone.feature.device;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.ClipboardDialog;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.BaseSummarySetting;
import com.pelteto.appclone.feature.base.Supported;

@Beta
@Supported
@AdvancedTag
public final class ClipboardAccessToggle extends BaseSummarySetting {

	public ClipboardAccessToggle() {
		super(R.drawable.draw00bf, R.string.str00ab);
	}


	/**
	 * True if any one of the three flags is set: reads blocked, writes blocked, or a private
	 * clipboard. False only when all three are off.
	 */
	@Override
	public final Boolean isChecked() {
		return (settings.disableClipboardReadAccess || settings.disableClipboardWriteAccess || settings.privateClipboard);
	}

	@Override
	public final void showDialog() {
		new ClipboardDialog(context, settings).setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public final void onDismiss(DialogInterface dialogInterface) {
				refresh();
			}
		}).show();
	}
}
