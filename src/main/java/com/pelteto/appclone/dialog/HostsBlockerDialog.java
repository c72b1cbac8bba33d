/*
 * Edits the hosts blocker switch and the text of the HOSTS_BLOCKER asset in one dialog. The
 * constructor reads the asset through the AssetProvider into the text field. OK writes the field
 * back to the same asset and only then stores the switch. A read failure is only logged, while a
 * write failure shows an error toast.
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.assets.AssetProvider;
import com.pelteto.appclone.assets.AssetProvider.AssetPaths;
import com.pelteto.appclone.databinding.HostsBlockerDialogBinding;

import org.apache.commons.io.IOUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import util.Toaster;

/** Switches the hosts blocker and edits its list of blocked hosts, kept as the clone's HOSTS_BLOCKER asset. */
public class HostsBlockerDialog extends AlertDialog.Builder {
    private static final String TAG = HostsBlockerDialog.class.getSimpleName();

    public HostsBlockerDialog(Context context, CloneSettings settings, AssetProvider assetProvider) {
        super(context);
        HostsBlockerDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hosts_blocker_dialog, null, false);
        binding.hostsBlocker.setChecked(settings.hostsBlocker);
        // If the asset can't be opened or read, the exception is logged and the field starts
        // empty, so the dialog still opens.
        try (InputStream inputStream = assetProvider.getInputStream(AssetPaths.HOSTS_BLOCKER)) {
            binding.hosts.setText(IOUtils.toString(inputStream, StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.w(TAG, e);
        }
        setTitle(R.string.str0426).setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    try (OutputStream outputStream = assetProvider.getOutputStream(AssetPaths.HOSTS_BLOCKER)) {
                        outputStream.write(binding.hosts.getText().toString().getBytes(StandardCharsets.UTF_8));
                        // Set after the write and inside the same try, so the switch keeps its old
                        // value if opening or writing the asset throws.
                        settings.hostsBlocker = binding.hostsBlocker.isChecked();
                    } catch (Exception e) {
                        Toaster.showError(R.string.save_failed, e);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
    }
}
