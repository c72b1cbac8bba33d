/*
 * Robolectric tests for exporting and importing a clone's app data from MainActivity's list, and
 * for the preferences editor. Each test installs the example clones, gives one clone's APK the
 * appDataExportImport setting, and seeds its data folder with a note and a preferences file. It
 * then drives the UI through a row's popup menu, the info dialog and the document chooser. The
 * chooser's result is faked with streams registered on the shadow content resolver. Archives are
 * checked by listing their zip entries, and restored data by reading files back from the data
 * folder.
 */
package com.pelteto.appclone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.appcloner.gt.R;
import com.pelteto.appclone.assets.AssetProvider.AssetPaths;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppDataTest {
    /**
     * The clone that installClones gives the option and the seeded data; every test exports,
     * imports or edits this package.
     */
    private static final String CLONE = "org.example.notes.clone1";
    private MainActivity activity;
    private File dataDir;

    /** Installs the example clones, Notes Private built with the appDataExportImport option and holding a file and preferences. */
    private void installClones() throws Exception {
        StartApp.installClones();
        Context context = RuntimeEnvironment.getApplication();
        // Overwrites the clone's APK with a zip holding only the settings asset, so its settings
        // are exactly this JSON.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(context.getPackageManager().getApplicationInfo(CLONE, 0).sourceDir))) {
            zip.putNextEntry(new ZipEntry(AssetPaths.CLONE_SETTINGS.path));
            zip.write("{\"appDataExportImport\": true}".getBytes(StandardCharsets.UTF_8));
        }
        dataDir = new File(context.getPackageManager().getApplicationInfo(CLONE, 0).dataDir);
        FileUtils.write(new File(dataDir, "files/notes/1.txt"), "first note", StandardCharsets.UTF_8);
        // commit() writes synchronously, so settings.xml is on disk before any export reads it.
        context.createPackageContext(CLONE, 0).getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("theme", "dark").putInt("size", 12).commit();
    }

    /** Clicks the item titled title in the menu of the row at position, then OK in the info dialog. */
    private void choose(int position, int title) {
        ListView list = StartApp.findList(activity.findViewById(R.id.master));
        // Rows follow the list's section order: 0 is the Starred header, 1 is Notes Private, and 6
        // is Maps Travel under Recently installed.
        list.getChildAt(position).findViewById(R.id.menuSettings).performClick();
        ArrayList<View> items = new ArrayList<>();
        // Menu items are found by their visible text in the latest popup, and the first match is
        // clicked.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewsWithText(items, activity.getString(title), View.FIND_VIEWS_WITH_TEXT);
        items.get(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs posted main-thread work, including toasts that Toaster posts.
        ShadowLooper.idleMainLooper();
    }

    /** Answers the file chooser that the last choice started with a document holding content, or receiving what is saved. */
    private ByteArrayOutputStream answerChooser(String expectedAction, byte[] content) {
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(expectedAction, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        // nanoTime makes each answer's Uri distinct, so streams registered for an earlier chooser
        // are not picked up again.
        Uri uri = Uri.parse("content://documents/" + System.nanoTime());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(uri, saved);
        // Both streams sit on one Uri, so the same answer serves an export, which writes, or an
        // import, which reads. Null content becomes an empty input.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(content != null ? content : new byte[0]));
        // The result is delivered for the chooser intent itself, which is the intent the activity
        // started for a result.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        ShadowLooper.idleMainLooper();
        return saved;
    }

    @Test
    public void exportedDataIsRestoredByImport() throws Exception {
        installClones();
        activity = Robolectric.setupActivity(MainActivity.class);
        choose(1, R.string.export_app_data);
        // Export writes into the returned stream, and its bytes become the archive for the later
        // import.
        byte[] archive = answerChooser(Intent.ACTION_CREATE_DOCUMENT, null).toByteArray();
        assertEquals("App data exported", ShadowToast.getTextOfLatestToast());
        TreeSet<String> entries = new TreeSet<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(archive))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                entries.add(entry.getName());
            }
        }
        // The TreeSet sorts the names, so the check does not depend on entry order. Only the note
        // and the preferences file may be in the archive.
        assertEquals("[files/notes/1.txt, shared_prefs/settings.xml]", entries.toString());

        // Kept so the import can be checked to recreate this file byte for byte.
        String preferences = FileUtils.readFileToString(new File(dataDir, "shared_prefs/settings.xml"), StandardCharsets.UTF_8);
        // Changing the note and deleting the preferences folder makes the import both overwrite
        // and recreate files.
        FileUtils.write(new File(dataDir, "files/notes/1.txt"), "changed", StandardCharsets.UTF_8);
        FileUtils.deleteDirectory(new File(dataDir, "shared_prefs"));
        choose(1, R.string.import_app_data);
        answerChooser(Intent.ACTION_OPEN_DOCUMENT, archive);
        assertEquals("App data imported", ShadowToast.getTextOfLatestToast());
        assertEquals("first note", FileUtils.readFileToString(new File(dataDir, "files/notes/1.txt"), StandardCharsets.UTF_8));
        assertEquals(preferences, FileUtils.readFileToString(new File(dataDir, "shared_prefs/settings.xml"), StandardCharsets.UTF_8));

        // Both an empty file and plain text must fail with the same message instead of silently
        // importing nothing.
        for (String broken : new String[]{"", "not an archive"}) {
            choose(1, R.string.import_app_data);
            answerChooser(Intent.ACTION_OPEN_DOCUMENT, broken.getBytes(StandardCharsets.UTF_8));
            assertEquals("Importing app data failed: No app data in the file", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void cloneWithoutTheOptionIsOfferedTheUpdate() throws Exception {
        installClones();
        activity = Robolectric.setupActivity(MainActivity.class);
        // Row 6 is Maps Travel, a clone without the option, so the update dialog appears instead
        // of a chooser.
        choose(6, R.string.import_app_data);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.update_dialog_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // No chooser may have been started for this clone.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void preferencesEditorListsEntriesAndSavesAnEditedValue() throws Exception {
        installClones();
        // The editor finds the clone through the package_name extra.
        Activity editor = Robolectric.buildActivity(PreferencesEditorActivity.class, new Intent().putExtra("package_name", CLONE)).setup().get();
        ListView list = (ListView) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText()).append(" = ")
                    .append(((TextView) list.getChildAt(i).findViewById(android.R.id.text2)).getText()).append('\n');
        }
        // Each row shows a key on its first line and the preferences file name with the value on
        // its second. The expected order puts size before theme.
        assertEquals("size = settings: 12\ntheme = settings: dark\n", rows.toString());

        // Row 0 is size. Clicking it opens a dialog whose custom view holds an EditText as its
        // first child.
        list.performItemClick(list.getChildAt(0), 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0)).setText("14");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The value must be saved as an int in settings.xml and appear in the row without
        // reopening the editor.
        assertTrue(FileUtils.readFileToString(new File(dataDir, "shared_prefs/settings.xml"), StandardCharsets.UTF_8).contains("<int name=\"size\" value=\"14\" />"));
        assertEquals("settings: 14", ((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());
    }
}
