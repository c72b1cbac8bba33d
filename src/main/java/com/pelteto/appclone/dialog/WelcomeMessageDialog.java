/*
 * Edits the clone's welcome message as HTML in one text field; the detail fragment is taken only
 * for its context. OK stores the trimmed text, or null when nothing is left, so input of only
 * whitespace clears the message.
 */
package com.pelteto.appclone.dialog;

import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.databinding.WelcomeMessageDialogBinding;
import com.pelteto.appclone.fragment.MyDetailFragment;

/** Edits welcomeMessageHtml; an empty text removes the message. */
public class WelcomeMessageDialog extends AlertDialog.Builder {
    public WelcomeMessageDialog(MyDetailFragment fragment, CloneSettings settings) {
        super(fragment.getContext());
        // getContext() returns the builder's context, which is the fragment's context passed to
        // super above.
        WelcomeMessageDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.welcome_message_dialog, null, false);
        binding.welcomeMessageHtml.setText(settings.welcomeMessageHtml);
        setTitle(R.string.str0274).setView(binding.getRoot()).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String html = binding.welcomeMessageHtml.getText().toString().trim();
                    // For example, "  <b>Hi</b>  " is stored as "<b>Hi</b>", while "   " is stored
                    // as null.
                    settings.welcomeMessageHtml = TextUtils.isEmpty(html) ? null : html;
                });
    }
}
