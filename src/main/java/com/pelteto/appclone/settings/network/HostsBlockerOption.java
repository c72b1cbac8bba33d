/*
 * Registers the "hostsBlocker" settings entry. Its confirmation is HostsBlockerDialog, given the
 * shared settings and the fragment's asset provider, in place of BaseSetting's own. The entry
 * refreshes whenever that dialog is dismissed and is disabled while disableAllNetworking is set.
 * The ActivityClass and ReceiverClass annotations list nested classes of HostsBlocker by binary
 * name.
 */
package com.pelteto.appclone.settings.network;

import android.content.DialogInterface;

import com.appcloner.gt.R;
import com.pelteto.appclone.dialog.HostsBlockerDialog;
import com.pelteto.appclone.feature.base.ActivityClass;
import com.pelteto.appclone.feature.base.BaseSetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.ReceiverClass;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

@ActivityClass("com.pelteto.appclone.classes.HostsBlocker$HostsBlockerActivity")
@ReceiverClass({
  "com.pelteto.appclone.classes.HostsBlocker$ContentReceiver",
  "com.pelteto.appclone.classes.HostsBlocker$AllowReceiver",
  "com.pelteto.appclone.classes.HostsBlocker$BlockReceiver",
  "com.pelteto.appclone.classes.HostsBlocker$IgnoreReceiver",
  "com.pelteto.appclone.classes.HostsBlocker$CancelReceiver"
})
@SinceVersion("1.5.18")
@Beta
@Supported
public final class HostsBlockerOption extends BaseSetting {
    public HostsBlockerOption() {
        super(R.drawable.draw0158,
              R.string.str0426,
              R.string.str0425,
              "hostsBlocker");
    }
    
    @Override
    public void showConfirmation() {
        // super.showConfirmation is never called. fragment must already be set, since
        // getAssetProvider is called on it before the dialog is built.
        new HostsBlockerDialog(context, settings, fragment.getAssetProvider())
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                refresh();
            }
        }).show();
    }
    
    @Override
    public boolean isEnabled() {
        return !settings.disableAllNetworking;
    }
}
