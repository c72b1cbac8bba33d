/*
 * Shows a progress dialog for a multi-item run driven by BaseDialogHelper callbacks: onStart
 * creates it, onItemStart updates its title and message, onFinish dismisses it, and per-item
 * results appear as toasts. Every dialog change is posted to one Handler, so the changes run in
 * posting order on that handler's thread.
 */
package com.pelteto.appclone.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.appcloner.gt.R;

import util.Toaster;

public class CancelableProgressDialog extends BaseDialogHelper {
	
	private static final String TAG = "u";
	
	private AlertDialog dialog;
	/**
	 * Created with the no-argument constructor, so it is bound to the Looper of the thread that
	 * constructs this object.
	 */
	private Handler handler = new Handler();
	
	public CancelableProgressDialog(Context ctx) {
		super(ctx);
	}
	
	/**
	 * With one item a fixed title is used; otherwise the formatted title, falling back to plain
	 * text if formatting throws, e.g. index 2 and size 5 give 2 / 5.
	 */
	private String formatTitle(int index, int size) {
		String title;
		if (size == 1) {
			title = context.getString(R.string.str0133);
		} else {
			try {
				title = context.getString(R.string.str0132, index, size);
			} catch (Exception e) {
				title = index + " / " + size;
			}
		}
		return title;
	}
	
	protected void onFinish() {
		super.onFinish();
		
		handler.post(new Runnable() {
			public final void run() {
				try {
					// If onStart failed to build the dialog, this throws and is only logged.
					dialog.dismiss();
				} catch (Exception e) {
					Log.w(TAG, e);
				}
			}
		});
		
	}
	
	protected final void onStart(final int index, final int size) {
		super.onStart(index, size);
		
		handler.post(new Runnable() {
			public final void run() {
				try {
					dialog = new AlertDialog.Builder(context).setTitle(formatTitle(index, size)).setMessage("").setCancelable(false).setNegativeButton(android.R.string.cancel, null).create();
					dialog.setOnShowListener(new DialogInterface.OnShowListener() {
						public void onShow(DialogInterface d) {
							final Button button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
							// Replacing the button's own click listener keeps the dialog open; a
							// click only greys out the button and sets the inherited cancelled
							// flag, leaving the dialog for onFinish to dismiss.
							button.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									button.setText(R.string.str0154);
									button.setEnabled(false);
									button.setTextColor(Color.LTGRAY);
									cancelled = true;
								}
							});
						}
					});
					dialog.show();
				} catch (Exception e) {
					Log.w(TAG, e);
				}
			}
		});
		
	}
	
	protected final void onItemStart(final String name, final String location, final int index, final int size) {
		super.onItemStart(name, location, index, size);
		
		handler.post(new Runnable() {
			public final void run() {
				try {
					dialog.setTitle(formatTitle(index, size));
					dialog.setMessage(context.getString(R.string.str0131, location));
				} catch (Exception e) {
					Log.w(TAG, e);
				}
			}
		});
		
	}
	
	protected void onItemFailed(String name, String label, Exception e) {
		super.onItemFailed(name, label, e);
		Toaster.showText(context.getString(R.string.str004f, label));
	}
	
	protected void onItemFinished(String name, String label, int index, int size) {
		super.onItemFinished(name, label, index, size);
		Toaster.showText(context.getString(R.string.str0050, label));
	}
	
}
