/*
 * Builds a scrollable form. At the top is a list of rows, each of which selects its entry for
 * editing; below it are the text fields, the ignore-case box, the subclass's views and the Add and
 * Remove buttons. The form edits one entry at a time, current: store copies the fields into it
 * before any switch, and select loads another entry and rebuilds the list. NEW_ENTRY is the draft,
 * which Add copies into a fresh entry from createEntry before emptying it. The list passed in is
 * changed in place, and getEntries relies on the views that create builds.
 */
package com.pelteto.appclone.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appcloner.gt.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.Toaster;
import util.ViewUtils;

/**
 * Lists text replacements (replace, with, ignore case and the subclass's flags) and edits the
 * selected one; the last row, NEW_ENTRY, is the form of a replacement still to add.
 */
public class ReplacementDialog extends AlertDialog.Builder {

    /**
     * flags is final, so an entry's flags are copied with putAll instead of by sharing or
     * replacing the map.
     */
    public static class Entry {
        public String replace, with;
        public boolean ignoreCase;
        public final Map<String, Boolean> flags = new HashMap<>();
    }

    /**
     * NEW_ENTRY is compared by identity throughout and is never added to entries; a fresh copy is
     * added instead.
     */
    public final Entry NEW_ENTRY = new Entry();
    /** The entry shown in the form. */
    protected Entry current = NEW_ENTRY;
    /**
     * The caller's own list; Add, Remove and getEntries change and return this same object.
     */
    private final List<Entry> entries;
    private LinearLayout list;
    private EditText replaceField, withField;
    private CheckBox ignoreCaseBox;
    private Button addButton, removeButton;

    public ReplacementDialog(Context context, List<Entry> entries) {
        super(context);
        this.entries = entries;
    }

    @NonNull
    public Entry createEntry() {
        return new Entry();
    }

    /** Adds the subclass's own views to the form. */
    public void createView(ViewGroup parent) {
    }

    /** Shows the check boxes of the current entry. */
    public void updateChecks() {
        // Only ignoreCase is shown here; this base version leaves the subclass flags alone.
        ignoreCaseBox.setChecked(current.ignoreCase);
    }

    /** The entries, with the one in the form of NEW_ENTRY added when it has a text to replace. */
    public List<Entry> getEntries() {
        // store runs first so text still in the fields isn't lost. If the form holds NEW_ENTRY
        // with a non-empty replace text, the draft is added as if Add had been pressed. An
        // existing entry being edited is simply updated in place.
        store();
        if (!TextUtils.isEmpty(NEW_ENTRY.replace)) {
            addEntry();
        }
        return entries;
    }

    @Override
    public AlertDialog create() {
        Context context = getContext();
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        ViewUtils.setPadding(form, 16);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        form.addView(list);
        replaceField = new EditText(context);
        replaceField.setHint(R.string.replace_text);
        form.addView(replaceField);
        withField = new EditText(context);
        withField.setHint(R.string.replace_with);
        form.addView(withField);
        ignoreCaseBox = new CheckBox(context);
        ignoreCaseBox.setText(R.string.ignore_case);
        form.addView(ignoreCaseBox);
        // Subclass views go after the ignore-case box and before the buttons.
        createView(form);
        LinearLayout buttons = new LinearLayout(context);
        addButton = new Button(context);
        addButton.setText(R.string.add);
        addButton.setOnClickListener(view -> {
            // Add is enabled only while the draft is shown, so store writes into NEW_ENTRY here.
            store();
            // An empty replace text is refused with a toast, while an empty with text is accepted.
            if (TextUtils.isEmpty(NEW_ENTRY.replace)) {
                Toaster.show(R.string.invalid_value);
            } else {
                addEntry();
                select(NEW_ENTRY);
            }
        });
        buttons.addView(addButton);
        removeButton = new Button(context);
        removeButton.setText(R.string.remove);
        removeButton.setOnClickListener(view -> {
            // Remove is enabled only for a listed entry; afterwards the form returns to the empty
            // draft.
            entries.remove(current);
            select(NEW_ENTRY);
        });
        buttons.addView(removeButton);
        form.addView(buttons);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(form);
        setView(scrollView);
        // select must run after every view exists, because it fills the fields, enables the
        // buttons and builds the rows.
        select(NEW_ENTRY);
        return super.create();
    }

    /** Adds a new entry made of NEW_ENTRY's values and empties NEW_ENTRY. */
    private void addEntry() {
        Entry entry = createEntry();
        entry.replace = NEW_ENTRY.replace;
        entry.with = NEW_ENTRY.with;
        entry.ignoreCase = NEW_ENTRY.ignoreCase;
        entry.flags.putAll(NEW_ENTRY.flags);
        entries.add(entry);
        // The draft is emptied so the next select shows blank fields; the copied entry keeps the
        // values.
        NEW_ENTRY.replace = NEW_ENTRY.with = null;
        NEW_ENTRY.ignoreCase = false;
        NEW_ENTRY.flags.clear();
    }

    /** Keeps the form's texts in the current entry. */
    private void store() {
        // Only the two texts and ignoreCase are read from the form here; flags are not touched by
        // this method.
        current.replace = replaceField.getText().toString();
        current.with = withField.getText().toString();
        current.ignoreCase = ignoreCaseBox.isChecked();
    }

    /** Shows the given entry in the form and lists all. */
    private void select(Entry entry) {
        // current is set before the list is built, because addRow compares each entry with it to
        // choose the bold row.
        current = entry;
        if (entry == NEW_ENTRY) {
            // updateChecks shows a new entry's boxes ticked; its flags start out the same.
            NEW_ENTRY.flags.clear();
        }
        replaceField.setText(entry.replace);
        withField.setText(entry.with);
        updateChecks();
        // Add serves only the draft and Remove only a listed entry, so exactly one of the two is
        // enabled.
        addButton.setEnabled(entry == NEW_ENTRY);
        removeButton.setEnabled(entry != NEW_ENTRY);
        // The rows are rebuilt from scratch on every select so that they follow additions,
        // removals, edited texts and the bold current row.
        list.removeAllViews();
        for (Entry listed : entries) {
            // A null with text is shown as nothing after the arrow; for example, replace foo and
            // with null list as "foo → ".
            addRow(listed, listed.replace + " \u2192 " + (listed.with == null ? "" : listed.with));
        }
        addRow(NEW_ENTRY, getContext().getString(R.string.new_replacement));
    }

    private void addRow(Entry entry, String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTypeface(entry == current ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        ViewUtils.setVerticalPadding(row, 8);
        // Clicking a row first stores the fields into the entry being left, so switching rows
        // keeps unsaved edits.
        row.setOnClickListener(view -> {
            store();
            select(entry);
        });
        list.addView(row);
    }
}
