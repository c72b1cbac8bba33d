/*
 * Shows a welcome message setting whose row counts as on whenever welcomeMessageHtml is non-empty.
 * Editing opens a WelcomeMessageDialog built from the hosting fragment, and the row refreshes once
 * that dialog is dismissed.
 */
package com.pelteto.appclone.setting;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.WelcomeMessageDialog;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSummarySetting;
import com.pelteto.appclone.feature.base.Supported;

@SinceVersion(version = "1.4.12")
@Beta
@Supported
@AdvancedTag
public class WelcomeMessageSetting extends BaseSummarySetting {

    public static final String TAG = "y";
    /**
     * Keeps the low 16 bits of the class hash, so the value always lies in 0 to 65535.
     */
    public static final int CLASS_ID = WelcomeMessageSetting.class.hashCode() & 0xffff;

    /**
     * Holds the most recently opened dialog; it stays null until the first showDialog call and is
     * replaced on each later one.
     */
    public WelcomeMessageDialog dialog;

    public WelcomeMessageSetting() {
        super(R.drawable.draw0109, R.string.str0274);
    }

    @Override
    public final Boolean isChecked() {
        return !TextUtils.isEmpty(settings.welcomeMessageHtml);
    }

    @Override
    public final CharSequence getSummary() {
        return context.getString(R.string.str0273);
    }

    @Override
    public final void showDialog() {
        dialog = new WelcomeMessageDialog(fragment, settings);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                refresh();
            }
        }).show();
    }

}
