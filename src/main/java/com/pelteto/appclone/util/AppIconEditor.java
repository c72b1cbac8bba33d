/*
 * Lets the user replace one stored icon asset of the detail fragment's app through a popup menu,
 * and writes the chosen image into that asset. showOptions builds the menu, whose items open an
 * app chooser, a list of installed icon packs, or a file chooser. The shown helpers
 * (IconPackClickListener, IconStreamCallback, onImagePicked, applyAppIcon) each write to the asset
 * named by assetRef and then call onIconChanged. Subclasses supply the fragment, the asset name
 * used for icon-pack lookup and the change hook, and may hide the first two menu items.
 */
package com.pelteto.appclone.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import com.appcloner.gt.R;
import com.pelteto.appclone.MainActivity;
import com.pelteto.appclone.assets.AssetProvider;
import com.pelteto.appclone.dialog.IconPackPicker;
import com.pelteto.appclone.fragment.MyDetailFragment;
import com.pelteto.appclone.fragment.BaseAppListFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import android.support.v7.app.AlertDialog;

import util.BitmapLoader;
import util.IconPackRegistry;
import util.IconPackUtils;
import util.ImageDecoder;
import util.StreamSupplier;
import util.TempFiles;
import util.Toaster;

public abstract class AppIconEditor {
	
	/**
	 * Shared log tag; IconPackClickListener and IconStreamCallback log under it too.
	 */
	static final String TAG = "s";
	
	private final int titleResId;
	private final int requestCode;
	/**
	 * Package-private so IconPackClickListener and IconStreamCallback write to the same asset that
	 * this editor resets and fills.
	 */
	final AssetProvider.AssetPaths assetRef;
	
	public AppIconEditor(int titleResId, int requestCode, AssetProvider.AssetPaths assetRef) {
		this.titleResId = titleResId;
		this.requestCode = requestCode;
		this.assetRef = assetRef;
	}
	
	protected abstract MyDetailFragment getDetailFragment();
	/**
	 * Used as the key passed to IconPackLoader.loadIcon when an icon pack is chosen.
	 */
	protected abstract String getAssetName();
	/**
	 * Called only after a new image has been written, never by resetIcon.
	 */
	protected abstract void onIconChanged();
	
	protected boolean canPickIconPack() {
		return true;
	}
	
	protected boolean canReset() {
		return true;
	}
	
	/**
	 * Deletes the stored asset without calling onIconChanged, so any refresh is left to the
	 * caller.
	 */
	public final void resetIcon() {
		getDetailFragment().getAssetProvider().deleteAsset(assetRef);
	}
	
	/**
	 * Reads the image chosen in the file chooser that showOptions starts. Opening the Intent's
	 * stream is its own try, so a failure there shows the error before any temp file exists.
	 */
	public final void onImagePicked(Intent data) {
		final InputStream inputStream;
		try {
			inputStream = FileChooserUtil.openStream(getDetailFragment().getContext(), data);
		} catch (Exception e) {
			Toaster.showError(R.string.str02ab, e);
			return;
		}
		try {
			try {
				// The stream is copied to a temp file because the loader takes a StreamSupplier
				// rather than a stream, and the supplier opens the temp file anew on each call.
				final File tempFile = TempFiles.createTempFile("img", ".tmp");
				FileUtils.copyInputStreamToFile(inputStream, tempFile);
				final Bitmap bitmap;
				try {
					bitmap = ImageDecoder.decode(BitmapLoader.load(new StreamSupplier() {
						@Override
						public InputStream open() throws FileNotFoundException {
							return new FileInputStream(tempFile);
						}
					}, 512, 512), tempFile.getPath());
					try {
						final OutputStream outputStream = getDetailFragment().getAssetProvider().getOutputStream(assetRef);
						try {
							// PNG is lossless, so Bitmap.compress ignores the quality argument 0.
							bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
						} finally {
							IOUtils.closeQuietly(outputStream);
						}
					} finally {
						// Recycled in a finally so the bitmap's pixel memory is freed even when
						// writing throws; onIconChanged below is reached only after the write
						// completes.
						bitmap.recycle();
					}
					onIconChanged();
				} finally {
					// The temp file is deleted whether decoding, writing or the callback succeeds
					// or throws.
					tempFile.delete();
				}
			} finally {
				IOUtils.closeQuietly(inputStream);
			}
		} catch (Exception e) {
			Toaster.showError(R.string.str02ab, e);
			return;
		}
	}
	
	/**
	 * Items are added in order, and each Runnable runs when its item is chosen from the menu
	 * anchored to view.
	 */
	public final void showOptions(View view) {
		Context context = view.getContext();
		ActionMenuBuilder actionMenuBuilder = new ActionMenuBuilder(context).setTitle(titleResId);
		if (canPickIconPack()) {
			actionMenuBuilder.addItem(R.drawable.draw0090, R.string.str0112, new Runnable() {
				public void run() {
					MainActivity activity = (MainActivity) getDetailFragment().getActivity();
					BaseAppListFragment appListFragment = activity.fragments.masterFragment;
					// The chooser lists the installed apps held by the master list fragment; this
					// item and the third one differ only in the boolean given to AppPickListener.
					IconPackUtils.IconPackDialogConfig iconPackDialogConfig = IconPackUtils.createAppChooser(activity, appListFragment.getInstalledApplications(), new AppPickListener(AppIconEditor.this, false), new AppListCallback(AppIconEditor.this, appListFragment));
					Dialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.str017d).setItems(iconPackDialogConfig.items, iconPackDialogConfig.clickListener).setNegativeButton(android.R.string.cancel, null).create();
					dialog.setOnShowListener(iconPackDialogConfig.showListener);
					// Not cancelable, so a back press or outside touch does not close the chooser.
					dialog.setCancelable(false);
					dialog.show();
				}
			});
		}
		// Under canReset, offers the installed icon packs; an empty registry shows an alert
		// instead of an empty list.
		if (canReset()) {
			actionMenuBuilder.addItem(R.drawable.draw0168, R.string.str02cb, new Runnable() {
				public void run() {
					Context ctx = getDetailFragment().getContext();
					LinkedHashMap<String, String> iconPacks = IconPackRegistry.getIconPacks(ctx);
					if (iconPacks.isEmpty()) {
						Alerts.show(MainActivity.getInstance(), R.string.str02cd);
					} else {
						// The LinkedHashMap keeps its order, so index i in packageNames matches
						// index i in packageTitles, which IconPackClickListener relies on when it
						// resolves the clicked position.
						final List<String> packageNames = new ArrayList<String>();
						final List<String> packageTitles = new ArrayList<String>();
						for (String packageName : iconPacks.keySet()) {
							packageNames.add(packageName);
							packageTitles.add(iconPacks.get(packageName));
						}
						// Checked item -1 means no pack is preselected.
						new AlertDialog.Builder(ctx).setTitle(R.string.str02f6).setSingleChoiceItems(packageTitles.toArray(new CharSequence[packageTitles.size()]), -1, new IconPackClickListener(AppIconEditor.this, packageNames, ctx, packageTitles)).setNegativeButton(android.R.string.cancel, null).show();
					}
				}
			});
		}
		actionMenuBuilder.addItem(R.drawable.draw00e9, R.string.str0113, new Runnable() {
			public void run() {
				MainActivity activity = (MainActivity) getDetailFragment().getActivity();
				BaseAppListFragment appListFragment = activity.fragments.masterFragment;
				IconPackUtils.IconPackDialogConfig iconPackDialogConfig = IconPackUtils.createAppChooser(activity, appListFragment.getInstalledApplications(), new AppPickListener(AppIconEditor.this, true), new AppListCallback(AppIconEditor.this, appListFragment));
				Dialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.str017d).setItems(iconPackDialogConfig.items, iconPackDialogConfig.clickListener).setNegativeButton(android.R.string.cancel, null).create();
				dialog.setOnShowListener(iconPackDialogConfig.showListener);
				dialog.setCancelable(false);
				dialog.show();
			}
		});
		actionMenuBuilder.addItem(R.drawable.draw00e2, R.string.str0114, new Runnable() {
			public void run() {
				// Limits the chooser to the listed image extensions; its result comes back under
				// requestCode.
				FileChooserUtil.startOpenFileChooser(getDetailFragment(), requestCode, R.string.str0221, new String[] {"bmp", "gif", "jpg", "png", "webp"});
			}
		});
		actionMenuBuilder.show(view);
	}
	
	// Stores the launcher icon of the given app as the new icon.
	void applyAppIcon(String packageName) {
		try {
			// The icon is cast to BitmapDrawable; any other drawable type throws
			// ClassCastException, which the catch below logs and turns into a toast while leaving
			// the icon unchanged.
			final Bitmap bitmap = ((BitmapDrawable) IconPackUtils.getAppIcon(getDetailFragment().getContext().getPackageManager(), packageName)).getBitmap();
			try {
				final OutputStream outputStream = getDetailFragment().getAssetProvider().getOutputStream(assetRef);
				try {
					bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
				} finally {
					IOUtils.closeQuietly(outputStream);
				}
			} finally {
				bitmap.recycle();
			}
			onIconChanged();
		} catch (Exception e) {
			Log.w(TAG, e);
			Toaster.show(R.string.str0101);
		}
	}
	
	/**
	 * Opens an IconPackPicker for packageName; the stream the user picks there is written to the
	 * asset by IconStreamCallback, and failures while building or showing the picker are logged
	 * and toasted.
	 */
	void showIconChooser(String packageName) {
		try {
			FragmentActivity activity = getDetailFragment().getActivity();
			IconPackPicker iconPackPicker = new IconPackPicker(activity, packageName);
			iconPackPicker.listener = new IconStreamCallback(this);
			iconPackPicker.setNegativeButton(android.R.string.cancel, null).setCancelable(false).show();
		} catch (Exception e) {
			Log.w(TAG, e);
			Toaster.showError(R.string.str0101, e);
		}
	}
	
}
