/*
 * Replaces the setting's default confirmation with FloatingBackButtonDialog, which gets the shared
 * settings object, and refreshes the entry when that dialog is dismissed.
 */
package com.pelteto.appclone.settings.input;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.FloatingBackButtonDialog;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion("1.4.12")
@Beta
@Supported
@AdvancedTag
public final class FloatingBackButtonOption extends BaseSetting {
    public FloatingBackButtonOption() {
        super(R.drawable.draw00a2,
              R.string.str02bb,
              0,
              "floatingBackButton");
    }
    
    @Override
    public void showConfirmation() {
        // super.showConfirmation is never called, so this dialog, which receives settings
        // directly, takes its place. The dismiss listener fires however the dialog closes, by
        // button or by cancel, so refresh always runs afterward.
        new FloatingBackButtonDialog(context, settings)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                refresh();
            }
        }).show();
    }
}
