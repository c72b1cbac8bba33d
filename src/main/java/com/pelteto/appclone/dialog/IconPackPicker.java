/*
 * Builds a list dialog of the icon names found in an icon pack's appfilter, with each row showing
 * its icon. Picking a row loads that icon again, encodes it as PNG in memory and passes a stream
 * over the bytes to listener. listener must be set before a row is picked. A failure while drawing
 * a row only drops that row's icon; a failure while picking shows an error toast.
 */
package com.pelteto.appclone.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.appcloner.gt.R;
import com.pelteto.appclone.IconPackLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import util.Toaster;

/** Lists the icons an icon pack's appfilter names; the chosen one goes to listener as a PNG stream. */
public class IconPackPicker extends AlertDialog.Builder {
    public IconPickListener listener;

    public interface IconPickListener {
        void onStreamReady(InputStream iconStream);
    }

    public IconPackPicker(final FragmentActivity activity, final String packageName) throws Exception {
        super(activity);
        // The map's values are the icon names. The LinkedHashSet drops names used by several
        // entries and keeps the order in which they are first seen, so each icon is listed once;
        // for example, values [a, b, a] list as [a, b].
        final List<String> names = new ArrayList<>(new LinkedHashSet<>(IconPackLoader.getAppFilter(activity, packageName).values()));
        // 48 dp in pixels; for example, 96 px at a density of 2.0. The cast drops any fraction.
        final int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        setAdapter(new ArrayAdapter<String>(activity, android.R.layout.select_dialog_item, android.R.id.text1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                try {
                    // The icon is loaded here each time a row is bound, so scrolling rows back
                    // into view loads their icons again.
                    BitmapDrawable icon = new BitmapDrawable(activity.getResources(), IconPackLoader.getIcon(activity, packageName, names.get(position)));
                    icon.setBounds(0, 0, size, size);
                    view.setCompoundDrawablesRelative(icon, null, null, null);
                } catch (Exception e) {
                    // Rows can be reused views, so without clearing, a row whose icon fails to
                    // load would keep the previous row's icon.
                    view.setCompoundDrawablesRelative(null, null, null, null);
                }
                return view;
            }
        }, (dialog, which) -> {
            try {
                Bitmap bitmap = IconPackLoader.getIcon(activity, packageName, names.get(which));
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument 0 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, png);
                // The bitmap is recycled once its bytes are in png; the listener receives only the
                // byte stream, never the bitmap.
                bitmap.recycle();
                listener.onStreamReady(new ByteArrayInputStream(png.toByteArray()));
            } catch (Exception e) {
                Toaster.showError(R.string.str0101, e);
            }
        });
    }
}
