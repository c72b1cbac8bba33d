/*
 * Handles a tap in the icon-pack list: loads this editor's asset from the chosen pack, writes it
 * as PNG to the editor's asset and calls onIconChanged. packNames and packLabels are parallel
 * lists indexed by the clicked position.
 */
package com.pelteto.appclone.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Log;

import com.appcloner.gt.R;
import com.pelteto.appclone.MainActivity;

import java.io.OutputStream;
import java.util.List;

import org.apache.commons.io.IOUtils;

final class IconPackClickListener implements DialogInterface.OnClickListener {
	
	final AppIconEditor editor;
	final List<String> packNames;
	final Context context;
	final List<String> packLabels;
	
	IconPackClickListener(AppIconEditor editor, List<String> packNames, Context context, List<String> packLabels) {
		this.editor = editor;
		this.packNames = packNames;
		this.context = context;
		this.packLabels = packLabels;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		String iconPackPackageName = packNames.get(which);
		Log.i(AppIconEditor.TAG, "onClick; iconPackPackageName: " + iconPackPackageName);
		try {
			try {
				final Bitmap bitmap = com.pelteto.appclone.IconPackLoader.loadIcon(context, iconPackPackageName, editor.getAssetName());
				// A null bitmap shows an alert naming the pack and writes nothing; the finally
				// still dismisses the list.
				if (bitmap == null) {
					Alerts.showText(MainActivity.getInstance(), context.getString(R.string.str02cc, packLabels.get(which)));
					return;
				} else {
					try {
						final OutputStream outputStream = editor.getDetailFragment().getAssetProvider().getOutputStream(editor.assetRef);
						try {
							bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
						} finally {
							IOUtils.closeQuietly(outputStream);
						}
					} finally {
						bitmap.recycle();
					}
					editor.onIconChanged();
				}
			} catch (Exception e) {
				Log.w(AppIconEditor.TAG, e);
				Alerts.showError(MainActivity.getInstance(), R.string.str02ab, e);
			}
		} finally {
			// Runs on every path, including the early return and any error.
			dialog.dismiss();
		}
	}
	
}
