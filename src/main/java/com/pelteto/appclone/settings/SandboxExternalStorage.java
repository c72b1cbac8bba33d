/*
 * A deprecated beta toggle stored under "sandboxExternalStorage" and tagged for two target
 * packages. On Android N or newer, showConfirmation refuses to turn the setting on and shows an
 * alert instead; in every other case it defers to the base confirmation. Afterwards, if the flag
 * is on, it shows a non-cancelable info dialog naming the sandbox folder, which is built from the
 * external storage root and the host package name.
 */
package com.pelteto.appclone.settings;

import android.os.Build;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.TargetPackages;

import util.appcompat.InfoDialog;

import java.io.File;

@Beta
@TargetPackages({ "com.whatsapp", "com.whatsapp.w4b" })
@Deprecated
public class SandboxExternalStorage extends BaseSetting {
	private static final String LOG_TAG = "l";
	
	public SandboxExternalStorage() {
		super(R.drawable.draw00e2, R.string.str0232, R.string.str0231, "sandboxExternalStorage");
	}
	
	@Override
	public final void showConfirmation() {
		// On API 24 and above, enabling is refused with a dialog. Disabling always goes through
		// the base confirmation.
		if(!settings.sandboxExternalStorage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			new AlertDialog.Builder(context)
				.setTitle(R.string.str0232)
				.setMessage(R.string.str01e9)
				.setPositiveButton(android.R.string.ok, null)
				.show();
		else
			super.showConfirmation();
		
		// Read after the branch above, so it sees any change super.showConfirmation made.
		if(settings.sandboxExternalStorage) {
			// If building the path throws, the message shows "?" in place of the path.
			String path = "?";
			try {
				File dir = Environment.getExternalStorageDirectory();
				String pkg = host.getPackageName();
				// For example, with storage root /storage/emulated/0 and package a.b, this gives
				// /storage/emulated/0/a.b/, with a trailing slash appended.
				path = new File(dir, pkg).getPath() + "/";
			} catch(Exception e) {
				Log.w(LOG_TAG, e);
			}
			// getText keeps the string's styling, and TextUtils.replace substitutes every "%s"
			// while keeping it as a CharSequence.
			CharSequence message = TextUtils.replace(context.getText(R.string.str0230), new String[] { "%s" }, new String[] { path });
			
			// setCancelable(false) stops back presses and outside taps from closing the dialog.
			// The key string and str015e go to InfoDialog unchanged.
			new InfoDialog(context, "sandbox_external_storage_info", R.string.str015e) 
				.setTitle(R.string.str0232)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, null)
				.setCancelable(false)
				.show();
		}
	}
	
}
