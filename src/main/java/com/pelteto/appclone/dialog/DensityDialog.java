/*
 * Hands the percent view of the display-size layout and the current densityDpiScale to
 * ScaleDialog, and overrides store so a scale ends up in that setting.
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.databinding.DisplaySizeDialogBinding;

/** Edits densityDpiScale (the display size). */
public class DensityDialog extends ScaleDialog {
    private final CloneSettings settings;

    public DensityDialog(Context context, CloneSettings settings) {
        super(context, R.string.str00ba, DataBindingUtil.<DisplaySizeDialogBinding>inflate(LayoutInflater.from(context),
                R.layout.display_size_dialog, null, false).percent, settings.densityDpiScale);
        // Assigned only after the ScaleDialog constructor has returned, so store can reach
        // settings only when it is called later.
        this.settings = settings;
    }

    @Override
    void store(float scale) {
        settings.densityDpiScale = scale;
    }
}
