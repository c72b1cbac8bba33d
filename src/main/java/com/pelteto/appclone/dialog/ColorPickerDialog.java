package com.pelteto.appclone.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.appcloner.gt.R;

import util.Toaster;

/**
 * Picks a colour from a row of swatches or as a hex value, with an optional extra view below; OK
 * passes the colour to onColorSelected(), the clear button passes null.
 */
public class ColorPickerDialog extends AlertDialog.Builder {
    private static final int[] COLORS = {0xFF000000, 0xFF9E9E9E, 0xFFF44336, 0xFFFF9800, 0xFFFFEB3B,
            0xFF4CAF50, 0xFF2196F3, 0xFF3F51B5, 0xFF9C27B0, 0xFF795548};
    private final LinearLayout swatches;
    private final EditText hexField;

    public ColorPickerDialog(Context context, Integer color) {
        this(context, color, null);
    }

    public ColorPickerDialog(Context context, Integer color, View extra) {
        super(context);
        int size = (int) (28 * context.getResources().getDisplayMetrics().density);
        swatches = new LinearLayout(context);
        hexField = new EditText(context);
        hexField.setSingleLine();
        hexField.setText(String.format("%08X", color != null ? color : COLORS[0]));
        for (int swatchColor : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(swatchColor);
            swatch.setOnClickListener(view -> hexField.setText(String.format("%08X", swatchColor)));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, size, 1);
            params.setMargins(2, 2, 2, 2);
            swatches.addView(swatch, params);
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(size, size / 2, size, 0);
        layout.addView(swatches);
        layout.addView(hexField);
        if (extra != null) {
            layout.addView(extra);
        }
        setView(layout);
        setPositiveButton(android.R.string.ok, (dialog, which) -> {
            try {
                onColorSelected(Color.parseColor("#" + hexField.getText().toString().trim()));
            } catch (IllegalArgumentException e) {
                Toaster.show(R.string.invalid_color);
            }
        });
        setNeutralButton(R.string.no_color, (dialog, which) -> onColorSelected(null));
        setNegativeButton(android.R.string.cancel, null);
    }

    /** OK (a colour) or clear (null) was pressed. */
    public void onColorSelected(Integer color) {
    }

    /** Off while the colour comes from elsewhere (e.g. the status bar colour). */
    public void setPickerEnabled(boolean enabled) {
        hexField.setEnabled(enabled);
        for (int i = 0; i < swatches.getChildCount(); i++) {
            swatches.getChildAt(i).setEnabled(enabled);
        }
    }
}
