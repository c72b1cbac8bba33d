/*
 * Edits the quiet-time switch and its start and end times. On OK both fields are parsed into
 * normalised HH:MM. Only when both are valid are the switch and both times stored together;
 * otherwise a toast appears and the settings stay unchanged.
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.widget.EditText;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.databinding.NotificationQuietTimeDialogBinding;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.Toaster;

/** Switches quiet time on or off and sets its start and end (HH:MM); an invalid time stores nothing. */
public class QuietTimeDialog extends AlertDialog.Builder {
    /**
     * The hour is 0 to 23 with one or two digits, and the minute is exactly two digits from 00 to
     * 59. For example, 7:05 and 23:59 match, while 24:00 and 7:5 do not.
     */
    private static final Pattern TIME = Pattern.compile("([01]?\\d|2[0-3]):([0-5]\\d)");

    public QuietTimeDialog(Context context, CloneSettings settings) {
        super(context);
        NotificationQuietTimeDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.notification_quiet_time_dialog, null, false);
        binding.enabled.setChecked(settings.notificationQuietTime);
        binding.start.setText(settings.notificationQuietTimeStart);
        binding.end.setText(settings.notificationQuietTimeEnd);
        setTitle(R.string.str01ca).setView(binding.getRoot()).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Both times are parsed before anything is stored, so one bad field also
                    // leaves the switch at its old value.
                    String start = parseTime(binding.start), end = parseTime(binding.end);
                    if (start == null || end == null) {
                        Toaster.show(R.string.invalid_value);
                        return;
                    }
                    settings.notificationQuietTime = binding.enabled.isChecked();
                    settings.notificationQuietTimeStart = start;
                    settings.notificationQuietTimeEnd = end;
                });
    }

    /** The time as HH:MM, or null when it isn't one. */
    private static String parseTime(EditText field) {
        // The text is trimmed first, and matches() requires the whole string to fit the pattern,
        // so any other characters make the time invalid.
        Matcher matcher = TIME.matcher(field.getText().toString().trim());
        // The hour is padded to two digits and the minute is kept as typed; for example, 7:05
        // becomes 07:05. Locale.ROOT keeps the digits ASCII whatever the device locale is.
        return matcher.matches() ? String.format(Locale.ROOT, "%02d:%s", Integer.parseInt(matcher.group(1)), matcher.group(2)) : null;
    }
}
