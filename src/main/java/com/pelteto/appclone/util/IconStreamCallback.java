/*
 * Receives the icon stream picked in an IconPackPicker and copies its bytes into the editor's
 * asset, then calls onIconChanged; errors are logged and toasted without calling it.
 */
package com.pelteto.appclone.util;

import android.util.Log;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.IconPackPicker;

import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

import util.Toaster;

final class IconStreamCallback implements IconPackPicker.IconPickListener {
	
	final AppIconEditor editor;
	
	IconStreamCallback(AppIconEditor editor) {
		this.editor = editor;
	}
	
	@Override
	public void onStreamReady(InputStream iconPackStream) {
		try {
			final OutputStream outputStream = editor.getDetailFragment().getAssetProvider().getOutputStream(editor.assetRef);
			try {
				// No decode or re-encode, so the asset keeps whatever format the stream carries.
				IOUtils.copy(iconPackStream, outputStream);
			} finally {
				IOUtils.closeQuietly(outputStream);
			}
			editor.onIconChanged();
		} catch (Exception e) {
			Log.w(AppIconEditor.TAG, e);
			Toaster.showError(R.string.str0101, e);
		}
	}
	
}
