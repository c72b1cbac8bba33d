/*
 * Edits whether the clone hides its Wi-Fi MAC address, and the address it reports instead. On OK
 * with the switch checked, the text must be six colon-separated pairs of hex digits; otherwise a
 * toast is shown and nothing is stored. With the switch off, any text, even empty, is accepted and
 * stored.
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.databinding.HideWifiMacAddressDialogBinding;

import util.Toaster;

/** Switches hiding the Wi-Fi MAC address on or off and holds the MAC address the clone reports. */
public class WifiMacDialog extends AlertDialog.Builder {

    public WifiMacDialog(Context context, CloneSettings settings) {
        super(context);
        HideWifiMacAddressDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hide_wifi_mac_address_dialog, null, false);
        binding.hideWifiMacAddress.setChecked(settings.hideWifiMacAddress);
        binding.macAddress.setText(settings.wifiMacAddress);
        setTitle(R.string.str02ca).setMessage(R.string.str02c9).setView(binding.getRoot())
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String macAddress = binding.macAddress.getText().toString().trim();
                    // For example, "0A:1b:2C:3d:4E:5f" matches, while "0A-1B-2C-3D-4E-5F" or only
                    // five pairs do not. The case is kept as typed.
                    if (binding.hideWifiMacAddress.isChecked() && !macAddress.matches("([0-9a-fA-F]{2}:){5}[0-9a-fA-F]{2}")) {
                        Toaster.show(R.string.invalid_mac_address);
                        // This is the default OK handler, so the dialog still closes and both
                        // settings keep their old values.
                        return;
                    }
                    settings.hideWifiMacAddress = binding.hideWifiMacAddress.isChecked();
                    settings.wifiMacAddress = macAddress;
                });
    }
}
