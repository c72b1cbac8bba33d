/*
 * Runs an import from a Uri through BaseProgressTask while showing a progress dialog and the final
 * result. start builds the dialog before calling super.start, and the task's callbacks post their
 * dialog updates to a Handler. Success, error and user cancel each dismiss the dialog, whose
 * dismiss listener releases the ActivityHelper. onFinished is an empty hook, called after success
 * or after the error alert closes.
 */
package com.pelteto.appclone.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.appcloner.gt.R;
import com.pelteto.appclone.MainActivity;

import org.apache.commons.io.FileUtils;

import util.ActivityHelper;
import util.DialogUtils;

public class UriImportTask extends BaseProgressTask {
	
	private static final String TAG = "r";
	
	private MainActivity activity;
	private DownloadProgressDialog progressDialog;
	private Dialog dialog;
	
	private Handler handler = new Handler();
	
	public UriImportTask(MainActivity activity) {
		super(activity);
		this.activity = activity;
	}
	
	protected void onFinished() {}
	
	@Override
	protected final void onProgress(final int bytes) {
		// Once the dialog's cancel has set cancelled, each later progress callback throws instead
		// of updating the dialog.
		if (cancelled) throw new RuntimeException("Operation cancelled.");
		handler.post(new Runnable() {
			public final void run() {
				try {
					String message = context.getString(R.string.str02df);
					// The size is appended only for positive counts, e.g. 2048 bytes adds (2 KB).
					if (bytes > 0) message += " (" + FileUtils.byteCountToDisplaySize(bytes) + ")";
					progressDialog.setMessage(message);
				} catch (Exception e) {
					Log.w(TAG, e);
				}
			}
		});
	}
	
	@Override
	protected final void onError(final int resultCode, final String message) {
		handler.post(new Runnable() {
			public final void run() {
				try {
					
					try {
						dialog.dismiss();
					} catch (Exception e) {
						Log.w(TAG, e);
					}
					
					String text;
					// Two known result codes get fixed texts; any other code gets a generic text
					// plus the message when it is non-empty.
					if (resultCode == ErrorCode.SHORT_REASON) {
						text = activity.getString(R.string.str0095);
					} else if (resultCode == ErrorCode.LONG_REASON) {
						text = activity.getString(R.string.str0092) + "\n\n" + activity.getString(R.string.str0093);
					} else {
						text = activity.getString(R.string.str0094);
						if (!TextUtils.isEmpty(message)) text += "\n\n" + message;
					}
					// Closing this alert calls onFinished, so on error the hook runs only after
					// the user dismisses it.
					new AlertDialog.Builder(activity).setTitle(R.string.str024f).setMessage(text).setPositiveButton(android.R.string.ok, null).setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							onFinished();
						}
					}).show();
					
				} catch (Exception e) {
					Log.w(TAG, e);
				}
			}
		});
	}
	
	@Override
	public final void start(Uri uri) {
		try {
			
			// Released by the progress dialog's dismiss listener, which fires on cancel, success
			// and error alike.
			final ActivityHelper activityHelper = new ActivityHelper(activity);
			
			progressDialog = new DownloadProgressDialog(context) {
				@Override
				protected final void onCancel() {
					// Cancel sets the flag that onProgress checks and closes the dialog at once.
					UriImportTask.this.cancelled = true;
					try {
						UriImportTask.this.dialog.dismiss();
					} catch (Exception e) {
						Log.w(TAG, e);
					}
				}
			};
			
			dialog = progressDialog.setIcon(R.drawable.draw00e3).show();
			DialogUtils.configure(dialog);
			
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					activityHelper.release();
				}
			});
			
		} catch (Exception e) {
			// A failure while building the dialog is only logged; the task still starts, and
			// dialog updates that then throw are caught and logged.
			Log.w(TAG, e);
		}
		super.start(uri);
	}
	
	@Override
	protected void onSuccess(final String newPackageName) {
		handler.post(new Runnable() {
			public final void run() {
				try {
					
					try {
						dialog.dismiss();
					} catch (Exception e) {
						Log.w(TAG, e);
					}
					onFinished();
					
				} catch (Exception e) {
					Log.w(TAG, e);
				}
			}
		});
	}
	
	@Override
	protected final void onProcessing() {
		handler.post(new Runnable() {
			public final void run() {
				try {
					progressDialog.setMessage(R.string.str0096);
				} catch (Exception e) {
					Log.w(TAG, e);
				}
			}
		});
	}
	
	/**
	 * Sets the same text as onProcessing, passed as a string rather than a resource id.
	 */
	@Override
	protected final void onProcessingUpdate() {
		handler.post(new Runnable() {
			public final void run() {
				try {
					progressDialog.setMessage(context.getString(R.string.str0096));
				} catch (Exception e) {
					Log.w(TAG, e);
				}
			}
		});
	}
	
}
