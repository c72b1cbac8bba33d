/*
 * Edits the SOCKS proxy host and port of the clone settings. The constructor fills the fields from
 * the current settings. show() replaces the OK button's handler so that a failed check keeps the
 * dialog open. save() checks the input and, when it is valid, writes host and port and switches
 * the proxy on. The check holds only when the dialog is opened through this class's show().
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.databinding.SocksProxyDialogBinding;

import util.Toaster;

/** Turns on the SOCKS proxy with its host and port; an empty host or a port out of range is refused. */
public class SocksProxyDialog extends AlertDialog.Builder {
    private final CloneSettings settings;
    private final SocksProxyDialogBinding binding;

    public SocksProxyDialog(Context context, CloneSettings settings) {
        super(context);
        this.settings = settings;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.socks_proxy_dialog, null, false);
        binding.host.setText(settings.socksProxyHost);
        // A stored port of 0 means none is set, so the field is left empty rather than showing 0.
        binding.port.setText(settings.socksProxyPort == 0 ? "" : String.valueOf(settings.socksProxyPort));
        setTitle(R.string.str0242).setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null);
    }

    @Override
    public AlertDialog show() {
        AlertDialog dialog = super.show();
        // The button exists only once the dialog is shown, so its listener can only be replaced
        // after super.show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> {
            if (save()) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    private boolean save() {
        String host = binding.host.getText().toString().trim();
        int port;
        try {
            port = Integer.parseInt(binding.port.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Zero fails the range check below, so empty or non-numeric text is reported as an
            // invalid port.
            port = 0;
        }
        if (host.isEmpty()) {
            Toaster.show(R.string.invalid_proxy_host);
        } else if (port < 1 || port > 65535) {
            Toaster.show(R.string.invalid_proxy_port);
        } else {
            settings.socksProxyHost = host;
            settings.socksProxyPort = port;
            settings.socksProxy = true;
            return true;
        }
        return false;
    }
}
