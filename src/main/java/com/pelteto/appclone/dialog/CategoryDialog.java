package com.pelteto.appclone.dialog;

import android.app.Notification;
import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.appcloner.gt.R;

import java.util.ArrayList;
import java.util.List;

/** Ticks notification categories (Notification.CATEGORY_*); getSelectedCategories() gives the ticked ones. */
public class CategoryDialog extends AlertDialog.Builder {
    private static final String[] CATEGORIES = {Notification.CATEGORY_CALL, Notification.CATEGORY_MESSAGE,
            Notification.CATEGORY_EMAIL, Notification.CATEGORY_EVENT, Notification.CATEGORY_PROMO,
            Notification.CATEGORY_ALARM, Notification.CATEGORY_PROGRESS, Notification.CATEGORY_SOCIAL,
            Notification.CATEGORY_ERROR, Notification.CATEGORY_TRANSPORT, Notification.CATEGORY_SYSTEM,
            Notification.CATEGORY_SERVICE, Notification.CATEGORY_REMINDER, Notification.CATEGORY_RECOMMENDATION,
            Notification.CATEGORY_STATUS};
    private final boolean[] checked = new boolean[CATEGORIES.length];

    public CategoryDialog(Context context, List<String> categories) {
        super(context);
        for (int i = 0; i < CATEGORIES.length; i++) {
            checked[i] = categories.contains(CATEGORIES[i]);
        }
        setMultiChoiceItems(R.array.notification_categories, checked, (dialog, which, isChecked) -> checked[which] = isChecked);
    }

    public List<String> getSelectedCategories() {
        List<String> categories = new ArrayList<>();
        for (int i = 0; i < CATEGORIES.length; i++) {
            if (checked[i]) {
                categories.add(CATEGORIES[i]);
            }
        }
        return categories;
    }
}
