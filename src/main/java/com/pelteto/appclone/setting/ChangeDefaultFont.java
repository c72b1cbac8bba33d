/*
 * Lets the user supply a TTF or OTF file as the default font asset. Turning the setting on does
 * not set the flag directly: showConfirmation shows an info dialog whose button starts a file
 * chooser tagged with requestCode. applyFontFromIntent handles a result intent by copying the
 * picked file to a temporary file, checking that Android loads it as a typeface, and writing it to
 * the asset provider's DEFAULT_FONT path. Only after all of that succeeds does it set
 * changeDefaultFont and refresh the row.
 */
package com.pelteto.appclone.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;

import com.appcloner.gt.R;
import com.pelteto.appclone.assets.AssetProvider;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.Supported;
import com.pelteto.appclone.util.FileChooserUtil;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import util.TempFiles;
import util.Toaster;
import util.appcompat.InfoDialog;

@Beta @Supported
public class ChangeDefaultFont
		extends BaseSetting
{
	private static final String logTag = ChangeDefaultFont.class.getSimpleName();
	// Request code for the font file picker
	public static final int requestCode = ChangeDefaultFont.class.hashCode() & 0xffff;

	public ChangeDefaultFont()
	{
		super(R.drawable.draw00ed, R.string.str007f, 0, "changeDefaultFont");
	}

	/**
	 * Works in three stages on one temporary file: copy the picked stream in, load it as a
	 * Typeface to reject non-fonts, then copy it out to the DEFAULT_FONT asset. An exception in
	 * any stage other than validation reaches the outer catch and shows an error toast, and the
	 * flag stays unchanged.
	 */
	public void applyFontFromIntent(final Intent intent)
	{
		final File temp;
		try
		{
			temp = TempFiles.createTempFile("temp", "font");
			try
			{
				final InputStream in = FileChooserUtil.openStream(context, intent);
				try
				{
					// The data is copied to a real file because Typeface.createFromFile takes a
					// file, not a stream.
					FileUtils.copyInputStreamToFile(in, temp);
				}
				finally
				{
					IOUtils.closeQuietly(in);
				}
				// Reject files that cannot be loaded as a font
				try
				{
					// From Android 9 a file that is no font loads as the default typeface
					if (Typeface.createFromFile(temp) == Typeface.DEFAULT)
						throw new IllegalArgumentException("Not a font: " + temp);
				}
				catch (final Exception e)
				{
					// Not a font: log, show a toast and return; the finally block below still
					// deletes the temporary file, and the setting stays off.
					Log.w(logTag, e);
					Toaster.show(R.string.str0137);
					return;
				}
				// Written only after validation, so a rejected file never reaches the stored font
				// asset.
				final OutputStream out = fragment.getAssetProvider().getOutputStream(AssetProvider.AssetPaths.DEFAULT_FONT);
				try
				{
					FileUtils.copyFile(temp, out);
				}
				finally
				{
					IOUtils.closeQuietly(out);
				}
				// Set only after the asset write succeeds; if copyFile throws, control goes to the
				// outer catch and the flag keeps its old value.
				settings.changeDefaultFont = true;
				refresh();
			}
			finally
			{
				// Runs on every exit from the inner block, including the early return for a file
				// that is not a font.
				FileUtils.deleteQuietly(temp);
			}
		}
		catch (final Exception e)
		{
			Log.w(logTag, e);
			Toaster.showError(R.string.str02ab, e);
		}
	}

	@Override
	public void showConfirmation()
	{
		// When the setting is off, a font must be picked first, so the dialog button opens the
		// chooser instead of toggling; when it is already on, super.showConfirmation handles it.
		if (!settings.changeDefaultFont)
			new InfoDialog(context, "change_default_font_info", R.string.str015e).setTitle(R.string.str007f)
					.setMessage(R.string.str007e)
					.setPositiveButton(R.string.str0166, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(final DialogInterface dialog, final int which)
						{
							// The result comes back with requestCode.
							FileChooserUtil.startOpenFileChooser(fragment, requestCode, R.string.str007f, new String[] {"ttf", "otf"});
						}
					}).show();
		else
			super.showConfirmation();
	}
}
