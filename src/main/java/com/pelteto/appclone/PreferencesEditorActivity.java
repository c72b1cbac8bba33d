/*
 * Lets a user browse and change a clone's SharedPreferences through a context created for its
 * package. load reads every XML file in the clone's shared_prefs directory into rows and keeps the
 * original typed value beside its text. A row click opens a dialog, and save writes the edited
 * text back in the original value's type before load rebuilds the list.
 */
package com.pelteto.appclone;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.appcloner.gt.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import util.Toaster;

/** Lists the shared-preferences entries of a clone (extra package_name); a click edits an entry's value and saves it. */
public class PreferencesEditorActivity extends AppCompatActivity {
    private static final String TAG = PreferencesEditorActivity.class.getSimpleName();

    private Context mPackageContext;
    private ListView mListView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.preferences_editor);
        try {
            // Fails when the package is not installed; the activity then closes without a view.
            mPackageContext = createPackageContext(getIntent().getStringExtra("package_name"), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, e);
            finish();
            return;
        }
        mListView = new ListView(this);
        mListView.setOnItemClickListener((parent, view, position, id) -> edit((Map<String, Object>) parent.getItemAtPosition(position)));
        setContentView(mListView);
        load();
    }

    /** MODE_MULTI_PROCESS reloads a file that the clone or an import changed since it was read. */
    @SuppressWarnings("deprecation")
    private SharedPreferences getPreferences(String name) {
        return mPackageContext.getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
    }

    private void load() {
        List<Map<String, Object>> rows = new ArrayList<>();
        String[] files = new File(mPackageContext.getApplicationInfo().dataDir, "shared_prefs").list();
        // list returns null when the directory is missing or unreadable, which gives an empty
        // list.
        if (files == null) {
            files = new String[0];
        }
        // Sorting files here and keys through TreeMap gives a stable order by file name, then key.
        Arrays.sort(files);
        for (String file : files) {
            // Turns "settings.xml" into "settings", the name that getSharedPreferences expects.
            String name = file.replaceFirst("\\.xml$", "");
            for (Map.Entry<String, ?> entry : new TreeMap<>(getPreferences(name).getAll()).entrySet()) {
                // String sets are shown one element per line, which save splits apart again.
                Object value = entry.getValue() instanceof Set ? TextUtils.join("\n", (Set<?>) entry.getValue()) : entry.getValue();
                Map<String, Object> row = new HashMap<>();
                row.put("name", name);
                row.put("key", entry.getKey());
                // The untouched value is kept so save can pick the type; text and summary are only
                // for display.
                row.put("value", entry.getValue());
                row.put("text", String.valueOf(value));
                row.put("summary", name + ": " + value);
                rows.add(row);
            }
        }
        mListView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"key", "summary"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    private void edit(Map<String, Object> row) {
        EditText editText = new EditText(this);
        editText.setText((String) row.get("text"));
        new AlertDialog.Builder(this)
                .setTitle((String) row.get("key"))
                .setView(editText)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    try {
                        save((String) row.get("name"), (String) row.get("key"), row.get("value"), editText.getText().toString());
                    } catch (NumberFormatException e) {
                        Toaster.showText(e.getMessage());
                    }
                    // Runs after success and after failure, so the list matches the stored values.
                    load();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Writes text back under the type that the value had. */
    private void save(String name, String key, Object value, String text) {
        SharedPreferences.Editor editor = getPreferences(name).edit();
        if (value instanceof Boolean) {
            // Any text other than "true", ignoring case, saves false.
            editor.putBoolean(key, Boolean.parseBoolean(text));
        } else if (value instanceof Integer) {
            editor.putInt(key, Integer.parseInt(text));
        } else if (value instanceof Long) {
            editor.putLong(key, Long.parseLong(text));
        } else if (value instanceof Float) {
            editor.putFloat(key, Float.parseFloat(text));
        } else if (value instanceof Set) {
            // Splits on newlines, so lines a and b save the set {a, b}, and duplicate lines
            // collapse into one.
            editor.putStringSet(key, new HashSet<>(Arrays.asList(text.split("\n"))));
        } else {
            editor.putString(key, text);
        }
        // commit writes synchronously, so the load that follows reads the new value.
        editor.commit();
    }
}
