/*
 * Edits the list of text replacements applied to notifications. onSelected copies each stored
 * Replacement into a ReplacementDialog entry, carrying its four target switches as string-keyed
 * flags. It extends the dialog with four checkboxes that read and write those flags on the entry
 * being edited. Pressing OK rebuilds the stored list from the dialog's entries, and any dismissal
 * calls refresh. The four keys must be spelled the same in the copy-in, createEntry, the
 * listeners, updateChecks and the copy-out.
 */
package com.pelteto.appclone.feature.notification;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.appcloner.gt.R;
import com.pelteto.appclone.CloneSettings;
import com.pelteto.appclone.dialog.ReplacementDialog;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.BaseSummarySetting;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.SinceVersion;
import com.pelteto.appclone.feature.base.Supported;

import java.util.ArrayList;

@SinceVersion(version = "1.4.7")
@Beta
@Supported
@AdvancedTag
public final class NotificationTextReplaceFeature extends BaseSummarySetting {

	public NotificationTextReplaceFeature() {
		super(R.drawable.draw0154, R.string.str0348);
	}

	@Override
	public Boolean isChecked() {
        // On whenever the list holds at least one replacement.
        return !settings.notificationTextReplacements.isEmpty();
	}

    @Override
	public void onSelected() {
        // The entries are fresh objects, so edits in the dialog do not reach settings until OK
        // rebuilds the list.
        ArrayList<ReplacementDialog.Entry> entries = new ArrayList<>();
        for (CloneSettings.Replacement replacement : settings.notificationTextReplacements) {
            ReplacementDialog.Entry entry = new ReplacementDialog.Entry();
            entry.replace = replacement.replace;
            entry.with = replacement.with;
            entry.ignoreCase = replacement.ignoreCase;
            // Each target becomes a flag, so the shared dialog can carry these options without
            // extra fields.
            entry.flags.put("replaceInTitle", replacement.replaceInTitle);
            entry.flags.put("replaceInContent", replacement.replaceInContent);
            entry.flags.put("replaceInMessages", replacement.replaceInMessages);
            entry.flags.put("replaceInActions", replacement.replaceInActions);
            entries.add(entry);
        }
        final ReplacementDialog dialog = new ReplacementDialog(context, entries) {
            private View rootView;
            private CheckBox titleCheckBox;
            private CheckBox contentCheckBox;
            private CheckBox messagesCheckBox;
            private CheckBox actionsCheckBox;

            @NonNull
            @Override
            public Entry createEntry() {
                // New replacements start with all four targets on.
                Entry entry = super.createEntry();
                entry.flags.put("replaceInTitle", true);
                entry.flags.put("replaceInContent", true);
                entry.flags.put("replaceInMessages", true);
                entry.flags.put("replaceInActions", true);
                return entry;
            }

            @Override
            public void createView(ViewGroup parent) {
                // Inflated directly into the parent that the dialog supplies.
                rootView = LayoutInflater.from(NotificationTextReplaceFeature.this.context).inflate(R.layout.layout00a5, parent);
                titleCheckBox = (CheckBox) rootView.findViewById(R.id.id015c);
                contentCheckBox = (CheckBox) rootView.findViewById(R.id.id015d);
                messagesCheckBox = (CheckBox) rootView.findViewById(R.id.id015e);
                actionsCheckBox = (CheckBox) rootView.findViewById(R.id.id015f);
                titleCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Each listener writes to whichever entry is current at the moment the box
                        // changes.
                        current.flags.put("replaceInTitle", isChecked);
                    }
                });
                contentCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        current.flags.put("replaceInContent", isChecked);
                    }
                });
                messagesCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        current.flags.put("replaceInMessages", isChecked);
                    }
                });
                actionsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        current.flags.put("replaceInActions", isChecked);
                    }
                });
            }

            @Override
            public void updateChecks() {
                // NEW_ENTRY shows all four boxes ticked, matching the createEntry defaults.
                if (current == NEW_ENTRY) {
                    titleCheckBox.setChecked(true);
                    contentCheckBox.setChecked(true);
                    messagesCheckBox.setChecked(true);
                    actionsCheckBox.setChecked(true);
                } else {
                    // setChecked fires the listeners only when the state changes, and they write
                    // the same value back into current's flags. The flags are unboxed here, so
                    // each of the four keys has to be present in the entry.
                    titleCheckBox.setChecked(current.flags.get("replaceInTitle"));
                    contentCheckBox.setChecked(current.flags.get("replaceInContent"));
                    messagesCheckBox.setChecked(current.flags.get("replaceInMessages"));
                    actionsCheckBox.setChecked(current.flags.get("replaceInActions"));
                }
                super.updateChecks();
            }
        };
        dialog.setTitle(R.string.str0348).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The stored list is cleared and refilled from the dialog. Entries deleted
                        // there therefore disappear, and the order follows the dialog.
                        settings.notificationTextReplacements.clear();
                        for (ReplacementDialog.Entry entry : dialog.getEntries()) {
                            settings.notificationTextReplacements.add(new CloneSettings.Replacement(entry.replace, entry.with,
                                    entry.ignoreCase, entry.flags.get("replaceInTitle"), entry.flags.get("replaceInContent"),
                                    entry.flags.get("replaceInMessages"), entry.flags.get("replaceInActions")));
                        }
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Runs on OK and on Cancel alike, so the row's checked state is always
                        // redrawn.
                        refresh();
                    }
                }).show();
	}

}
