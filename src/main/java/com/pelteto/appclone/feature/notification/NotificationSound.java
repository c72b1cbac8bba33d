/*
 * A list setting over the NotificationSound values that adds a custom-file path. Picking CUSTOM
 * starts a file chooser for mp3 or ogg files under requestCode, which is the class hash masked to
 * its low 16 bits (0 to 65535). importSoundFile takes the chooser's result intent and copies the
 * file into the asset provider's notification sound path. Only after a successful copy does it set
 * the value to CUSTOM and refresh.
 */
package com.pelteto.appclone.feature.notification;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.assets.AssetProvider;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseListSetting;
import com.pelteto.appclone.feature.base.Listed;
import com.pelteto.appclone.feature.base.Supported;

import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

import util.ErrorReporter;
import util.Toaster;

@Listed
@Supported
@AdvancedTag
public class NotificationSound extends BaseListSetting {

    private static final String logTag = "j";

    // request code for picking a custom sound file
    public static final int requestCode = (NotificationSound.class.hashCode() & 0xffff);

    public NotificationSound() {
        super(R.drawable.draw0185, R.string.str01d0, "notificationSound", CloneSettings.NotificationSound.values(), R.array.array000e);
    }

    public final void importSoundFile(Intent _intent) {
        // Both streams start null so the finally block can close whichever were opened;
        // closeQuietly accepts null.
        InputStream _inputStream = null;
        OutputStream _outputStream = null;
        try {
            _inputStream = com.pelteto.appclone.util.FileChooserUtil.openStream(context, _intent);
            _outputStream = fragment.getAssetProvider().getOutputStream(AssetProvider.AssetPaths.NOTIFICATION_SOUND);
            IOUtils.copy(_inputStream, _outputStream);
        } catch (Exception _e) {
            Log.w(logTag, _e);
            ErrorReporter.report(R.string.str02ab, _e);
            // On failure the error is logged and reported, and the method returns before the value
            // changes, so the previous sound setting stays.
            return;
        } finally {
            IOUtils.closeQuietly(_outputStream);
            IOUtils.closeQuietly(_inputStream);
        }

        settings.notificationSound = CloneSettings.NotificationSound.CUSTOM;
        refresh();
    }

    @Override
    public final boolean onValueSelected(Object sound, DialogInterface _dialog) {
        // The constant is on the left of equals, so a null selection is handled without a check.
        if (CloneSettings.NotificationSound.CUSTOM.equals(sound)) {
            com.pelteto.appclone.util.FileChooserUtil.startOpenFileChooser(fragment, requestCode, R.string.str01d0, new String[]{"mp3", "ogg"});
            Toaster.show(R.string.str0330);
            // The list dialog is closed here and false is returned; CUSTOM is stored only later,
            // by importSoundFile.
            _dialog.dismiss();
            return false;
        }

        // Every value other than CUSTOM returns true.
        return true;
    }
}
