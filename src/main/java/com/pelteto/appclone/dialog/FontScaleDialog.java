/*
 * Hands the percent view of the font-scale layout and the current fontScale to ScaleDialog, and
 * overrides store to write a scale into fontScale.
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.databinding.FontScaleDialogBinding;

/** Edits fontScale. */
public class FontScaleDialog extends ScaleDialog {
    private final CloneSettings settings;

    public FontScaleDialog(Context context, CloneSettings settings) {
        super(context, R.string.str00fe, DataBindingUtil.<FontScaleDialogBinding>inflate(LayoutInflater.from(context),
                R.layout.font_scale_dialog, null, false).percent, settings.fontScale);
        // Set only after the ScaleDialog constructor returns, so settings is available to store
        // only when it is called afterwards.
        this.settings = settings;
    }

    @Override
    void store(float scale) {
        settings.fontScale = scale;
    }
}
