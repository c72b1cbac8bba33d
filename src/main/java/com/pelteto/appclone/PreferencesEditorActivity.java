package com.pelteto.appclone;

import android.support.v7.app.AppCompatActivity;

/** Placeholder so the list compiles; the preferences editor is written in its own issue ([appdata]). */
public class PreferencesEditorActivity extends AppCompatActivity {
}
