/*
 * Loads the block-all switch and the filter text from the settings into the notification filter
 * layout. Both are written back together on OK and never separately.
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.databinding.NotificationFilterDialogBinding;

/** Blocks all notifications or those containing a text; OK stores both. */
public class FilterDialog extends AlertDialog.Builder {

    public FilterDialog(Context context, CloneSettings settings) {
        super(context);
        NotificationFilterDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.notification_filter_dialog, null, false);
        binding.blockAll.setChecked(settings.blockAllNotifications);
        binding.filter.setText(settings.notificationFilter);
        setTitle(R.string.str01c1).setView(binding.getRoot()).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    settings.blockAllNotifications = binding.blockAll.isChecked();
                    // Whitespace at either end is trimmed before storing, so a filter made only of
                    // spaces is stored as an empty string.
                    settings.notificationFilter = binding.filter.getText().toString().trim();
                });
    }
}
