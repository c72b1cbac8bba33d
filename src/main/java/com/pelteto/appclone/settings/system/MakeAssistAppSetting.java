/*
 * Adds a follow-up to the makeAssistApp toggle. After the base confirmation, if the setting is on
 * and the device runs Android 6.0 or later, an info dialog explains it and offers a button that
 * opens the system assist settings screen. If that screen fails to open, the error is logged and
 * reported instead of thrown.
 */
package com.pelteto.appclone.settings.system;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Supported;

import util.ErrorReporter;
import util.appcompat.InfoDialog;

@Supported
public class MakeAssistAppSetting extends BaseSetting {

    private static final String TAG = "i";

    public MakeAssistAppSetting() {
        super(R.drawable.draw009f, R.string.str01a4, R.string.str01a3, "makeAssistApp");
    }

    @Override
    public final void showConfirmation() {
        // The check below reads makeAssistApp after super.showConfirmation() has run. The info dialog
        // follows only if it is true on Android 6.0 (API 23) or later.
        super.showConfirmation();
        if (settings.makeAssistApp && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new InfoDialog(context, "make_assist_app_info", R.string.str015e)
				.setTitle(R.string.str01a4)
				.setMessage(R.string.str01a2)
				.setPositiveButton(android.R.string.ok, null)
				.setNeutralButton(R.string.str018a, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							Intent intent = new Intent();
							// The activity is addressed by an explicit component in the system
							// settings app. If a device lacks it, startActivity throws and the
							// catch below handles the error.
							intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$ManageAssistActivity"));
							context.startActivity(intent);
						} catch (Exception e) {
							Log.w(TAG, e);
							ErrorReporter.report("Failed to open the Assist & voice input screen.", e);
						}
					}
				})
				.show();
        }
    }

}
