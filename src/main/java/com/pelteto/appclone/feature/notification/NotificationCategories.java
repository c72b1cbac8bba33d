/*
 * Shows and edits the collection of notification categories held in
 * settings.notificationCategories, and reports the entry as checked whenever that collection is
 * non-empty. Below Android 8.0, showDialog only opens an information dialog and returns without
 * touching settings. Otherwise it seeds a CategoryDialog with the stored collection. Pressing OK
 * replaces the collection with the dialog's selection, and any dismissal refreshes the entry.
 */
package com.pelteto.appclone.feature.notification;

import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.CategoryDialog;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSummarySetting;
import com.pelteto.appclone.feature.base.Listed;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion(version = "1.4.15")
@Listed
@Supported
@AdvancedTag
public final class NotificationCategories extends BaseSummarySetting {

    public NotificationCategories() {
        super(R.drawable.draw0120, R.string.str0322);
    }

    @Override
    public final Boolean isChecked() {
        return !settings.notificationCategories.isEmpty();
    }

    @Override
    public final void showDialog() {
        // notification channels need Android 8.0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // The message resource is formatted with the version text "8.0"; nothing is stored on
            // this path.
            new AlertDialog.Builder(context)
                    .setTitle(R.string.str0322)
                    .setMessage(context.getString(R.string.str01ea, "8.0"))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return;
        }

        // The dialog starts from the stored collection; Cancel changes nothing because only the OK
        // listener writes back.
        final CategoryDialog dialog = new CategoryDialog(context, settings.notificationCategories);
        dialog.setTitle(R.string.str0322)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface _dialog, int _which) {
                        // Replaces the collection rather than merging into it, so an empty
                        // selection makes isChecked report false.
                        settings.notificationCategories = dialog.getSelectedCategories();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface _dialog) {
                        // Runs after either button, so the summary and checked state are
                        // recomputed from whatever the OK listener stored.
                        refresh();
                    }
                })
                .show();
    }
}
