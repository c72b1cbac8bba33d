/*
 * A Preference that keeps one colour and draws it as a square swatch in the row's widget frame.
 * setColor stores the colour and calls notifyChanged, which makes the list rebind the row;
 * onBindView then rebuilds the swatch from the stored colour.
 */
package com.pelteto.appclone.util.preference;

import android.content.Context;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;

import util.ColorIndicator;

/** An option row with a colour swatch at its end. */
public class ColorPreference extends Preference implements ColorIndicator {
    /**
     * Stays 0, fully transparent, until setColor runs.
     */
    private int color;

    public ColorPreference(Context context) {
        super(context);
    }

    @Override
    public void setColor(int color) {
        this.color = color;
        notifyChanged();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        ViewGroup frame = view.findViewById(android.R.id.widget_frame);
        // Rows are rebound, so old swatches are removed first. The frame is shown because a
        // Preference with no widget layout leaves it hidden.
        frame.removeAllViews();
        frame.setVisibility(View.VISIBLE);
        View swatch = new View(getContext());
        swatch.setBackgroundColor(color);
        // 32 dp in pixels, e.g. 96 px at density 3.0.
        int size = (int) (32 * getContext().getResources().getDisplayMetrics().density);
        frame.addView(swatch, size, size);
    }
}
