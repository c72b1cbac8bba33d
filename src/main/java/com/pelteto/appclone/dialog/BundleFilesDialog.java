package com.pelteto.appclone.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;

import java.util.ArrayList;
import java.util.List;

/** Edits the directories of the app's files that are bundled with the clone, one per line. */
public class BundleFilesDialog extends AlertDialog.Builder {
    public BundleFilesDialog(Context context, CloneSettings settings) {
        super(context);
        EditText directories = new EditText(context);
        directories.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        directories.setHint(R.string.bundled_directories_hint);
        directories.setText(TextUtils.join("\n", settings.bundleFilesDirectories));
        setTitle(R.string.str006b).setView(directories)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> settings.bundleFilesDirectories = lines(directories.getText()))
                .setNegativeButton(android.R.string.cancel, null);
    }

    /** The non-blank lines of a text, trimmed. */
    static List<String> lines(CharSequence text) {
        List<String> lines = new ArrayList<>();
        for (String line : text.toString().split("\n")) {
            if (!line.trim().isEmpty()) {
                lines.add(line.trim());
            }
        }
        return lines;
    }
}
