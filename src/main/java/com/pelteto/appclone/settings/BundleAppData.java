/*
 * Lets the user bundle an app data file into the clone. Turning the setting on shows
 * RestoreAppDataDialog, and confirming it opens a file chooser for "data" files under
 * REQUEST_CODE. importFromIntent opens the stream for a given Intent through FileChooserUtil,
 * copies it into the AssetPaths.BUNDLE_APP_DATA asset, and only then sets the flag. Turning the
 * setting off deletes that asset before running the base confirmation.
 */
package com.pelteto.appclone.settings;

import android.content.Intent;
import android.util.Log;

import com.appcloner.gt.R;
import com.pelteto.appclone.assets.AssetProvider.AssetPaths;
import com.pelteto.appclone.dialog.RestoreAppDataDialog;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;
import com.pelteto.appclone.util.FileChooserUtil;

import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

import util.ErrorReporter;

@SinceVersion("1.5.6") @Beta @Supported
public class BundleAppData extends BaseSetting {
	// request code used when picking the data file
	public static final int REQUEST_CODE = BundleAppData.class.hashCode() & 0xFFFF;
	private static final String LOG_TAG = "d";
	
	public BundleAppData() {
		super(R.drawable.draw00e7, R.string.str03b4, R.string.str03b3, "bundleAppData");
	}
	
	public final void importFromIntent(Intent intent) {
		try {
			InputStream inputStream = FileChooserUtil.openStream(context, intent);
			try {
				// The output is opened inside the input's try, so the input is closed even if
				// getting the asset output fails.
				OutputStream outputStream = fragment.getAssetProvider().getOutputStream(AssetPaths.BUNDLE_APP_DATA);
				try {
					IOUtils.copy(inputStream, outputStream);
				} finally {
					IOUtils.closeQuietly(outputStream);
				}
			} finally {
				IOUtils.closeQuietly(inputStream);
			}
			
			// This runs only after the copy finished without throwing, so a failed import never
			// turns the setting on.
			settings.bundleAppData = true;
			refresh();
		} catch(Exception e) {
			Log.w(LOG_TAG, e);
			ErrorReporter.report(R.string.str02ab, e);
		}
	}
	
	@Override
	public final void showConfirmation() {
		// Turning on first asks for confirmation and then a file; the flag is set later in
		// importFromIntent. Turning off deletes the bundled asset before the base confirmation.
		if(!settings.bundleAppData) {
			new RestoreAppDataDialog(context, settings) {
				@Override
				public void onConfirm() {
					// The flag is not set here; it is set only once importFromIntent succeeds.
					FileChooserUtil.startOpenFileChooser(fragment, REQUEST_CODE, R.string.str03b4, new String[] { "data" });
				}
			}.show();
		} else {
			fragment.getAssetProvider().deleteAsset(AssetPaths.BUNDLE_APP_DATA);
			super.showConfirmation();
		}
	}
	
}
