/*
 * Builds a progress dialog by hand. The setters store an icon resource and write text into one
 * TextView created with the object, and show lays out the icon, that message and an indeterminate
 * spinner in a row inside an AlertDialog. The Cancel button and any other cancel, such as Back,
 * both lead to onCancel, which subclasses override.
 */
package com.pelteto.appclone.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A progress dialog, built like an AlertDialog: an icon, a message that may change while it shows, a spinner and Cancel. */
public class DownloadProgressDialog {
    protected final Context context;
    private final TextView messageView;
    /**
     * Stays 0 until setIcon runs; setImageResource(0) leaves the icon view empty.
     */
    private int icon;

    public DownloadProgressDialog(Context context) {
        this.context = context;
        messageView = new TextView(context);
    }

    public DownloadProgressDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public DownloadProgressDialog setMessage(int message) {
        messageView.setText(message);
        return this;
    }

    public DownloadProgressDialog setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public AlertDialog show() {
        // 20 dp in pixels, used for the outer padding and the gaps beside the message; at density
        // 3.0 it is 60 px.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, 0);
        ImageView iconView = new ImageView(context);
        iconView.setImageResource(icon);
        layout.addView(iconView);
        messageView.setPadding(padding, 0, padding, 0);
        // Width 0 with weight 1 gives the message all the space between icon and spinner, and the
        // text wraps there.
        layout.addView(messageView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(new ProgressBar(context));
        // show may run only once per object, because messageView can have only one parent. The
        // button dismisses rather than cancels, so each route calls onCancel once.
        return new AlertDialog.Builder(context).setView(layout).setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel())
                .setOnCancelListener(dialog -> onCancel()).show();
    }

    /** The user cancelled (Cancel or Back). */
    protected void onCancel() {}
}
