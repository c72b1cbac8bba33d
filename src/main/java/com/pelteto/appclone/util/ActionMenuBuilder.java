/*
 * Builds a popup menu as a vertical list of header and item TextViews, then shows it as a
 * drop-down under an anchor view. The add methods only append views to one LinearLayout. show
 * wraps that layout in a ScrollView inside a PopupWindow, and items need that window, so show must
 * run before any item can be clicked. The layout can have only one parent, so each builder can be
 * shown once. All sizes are in dp, turned into pixels with the screen density.
 */
package com.pelteto.appclone.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

/** A popup of icon items, grouped under optional headers (header 0 is a plain divider). */
public class ActionMenuBuilder {
    private final Context context;
    private final LinearLayout layout;
    private final float dp;
    private PopupWindow popupWindow;

    public ActionMenuBuilder(Context context) {
        this.context = context;
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The density factor turns dp into pixels: at 3.0, 16 dp becomes 48 px.
        dp = context.getResources().getDisplayMetrics().density;
    }

    public ActionMenuBuilder setTitle(int titleResId) {
        return addHeader(titleResId);
    }

    public ActionMenuBuilder addHeader(int titleResId) {
        if (titleResId == 0) {
            View divider = new View(context);
            divider.setBackgroundColor(Color.LTGRAY);
            // At a density below 1, such as 0.75, the cast gives 0, so Math.max keeps the divider
            // 1 px tall.
            layout.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) dp));
        } else {
            TextView header = addText(titleResId);
            header.setTypeface(Typeface.DEFAULT_BOLD);
            header.setTextSize(13);
        }
        return this;
    }

    public ActionMenuBuilder addItem(int iconResId, int titleResId, Runnable action) {
        TextView item = addText(titleResId);
        Drawable icon = context.getDrawable(iconResId);
        // The bounds must be set because setCompoundDrawablesRelative draws the icon at its
        // current bounds: 24 dp square, or 72 px at density 3.
        icon.setBounds(0, 0, (int) (24 * dp), (int) (24 * dp));
        item.setCompoundDrawablesRelative(icon, null, null, null);
        item.setCompoundDrawablePadding((int) (16 * dp));
        item.setOnClickListener(v -> {
            // The popup is closed before the action runs, so an action that opens another window
            // does not leave this one behind.
            popupWindow.dismiss();
            action.run();
        });
        return this;
    }

    private TextView addText(int titleResId) {
        TextView text = new TextView(context);
        text.setText(titleResId);
        text.setTextSize(16);
        text.setTextColor(Color.BLACK);
        text.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * dp);
        // The vertical padding is five eighths of the horizontal padding: at density 2, 32 px
        // sideways and 20 px above and below.
        text.setPadding(padding, padding * 5 / 8, padding, padding * 5 / 8);
        layout.addView(text);
        return text;
    }

    public void show(View anchor) {
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(layout);
        // The last argument makes the popup focusable. Together with the background set next, this
        // lets a touch outside or the back key dismiss it.
        popupWindow = new PopupWindow(scrollView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setElevation(8 * dp);
        popupWindow.showAsDropDown(anchor);
    }
}
