/*
 * Checks that MainActivity, started with an ACTION_VIEW intent on a Uri, copies the content on a
 * worker thread and reports through dialogs. register hands Robolectric's shadow content resolver
 * a stream for a Uri, and that must happen before open, because setup starts the import. await
 * pumps the main looper, where the worker posts its updates, until a condition holds. shown and
 * text flatten the latest showing dialog into its visible TextView texts, each followed by "|",
 * and the assertions compare that string. The cases are a successful piped copy ending in an
 * install intent, unreadable or non-APK content, and a cancelled copy.
 */
package com.pelteto.appclone;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity opened on a Uri imports the APK through UriImportTask. app.apk: a manifest-only APK made by aapt. */
@RunWith(RobolectricTestRunner.class)
public class UriImportTest {

    private static MainActivity open(Uri uri) {
        // setup() runs the activity through its start, which is when the intent's Uri is read.
        return Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
    }

    /** Runs the main looper (where the worker thread posts) until done, for at most 10 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each round checks the condition, runs pending main-thread work and sleeps 10 ms, for up
        // to about 1000 rounds within the 10000 ms deadline.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the wait times out, the failure message is whatever dialog text shows at that moment.
        assertTrue(shown(), done.getAsBoolean());
    }

    /** The texts of the latest dialog, if it shows. */
    private static String shown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty string means no dialog is showing, whether none was created or the latest was
        // dismissed.
        return dialog != null && dialog.isShowing() ? text(dialog.getWindow().getDecorView()) : "";
    }

    private static String text(View view) {
        // Invisible views and everything under them add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        } else if (view instanceof TextView) {
            // Buttons are TextViews too, so their labels appear in the string, e.g. "OK|".
            return ((TextView) view).getText() + "|";
        }
        StringBuilder text = new StringBuilder();
        // A view that is neither a TextView nor a ViewGroup adds nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private static void register(Uri uri, InputStream in) {
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, in);
    }

    @Test
    public void importsApkShowingTheSizeThenHandsItToTheInstallerAndCloses() throws Exception {
        // A pipe lets the test decide when bytes arrive and when the stream ends, so progress can
        // be checked while the copy is still open.
        PipedOutputStream download = new PipedOutputStream();
        register(Uri.parse("content://downloads/app.apk"), new PipedInputStream(download));
        MainActivity activity = open(Uri.parse("content://downloads/app.apk"));
        byte[] apk = Files.readAllBytes(Paths.get("src/test/resources/app.apk"));
        // A PipedOutputStream write blocks while the pipe's buffer is full, so this returns only
        // once the import thread has read most of the bytes.
        download.write(apk);
        // The byte count shows while the stream is still open.
        await(() -> shown().contains("str02df (" + apk.length + " bytes)"));
        // Closing gives the reader end-of-stream, which lets the copy finish.
        download.close();
        await(activity::isFinishing);
        assertEquals("", shown());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File copy = new File(activity.getCacheDir(), "import.apk");
        // The installer receives a content Uri, not a file path: the copy's absolute path under
        // the "root" segment of the com.pelteto.appclone.files authority.
        assertEquals("content://com.pelteto.appclone.files/root" + copy.getPath(), install.getData().toString());
        // Matching lengths show that the whole source was copied.
        assertEquals(apk.length, copy.length());
    }

    @Test
    public void reportsContentThatIsNoApkAndUrisThatCantBeRead() throws Exception {
        // Has an .apk name but text content, so the name alone does not make the import go ahead.
        File text = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.apk");
        try (FileWriter out = new FileWriter(text)) {
            out.write("no app");
        }
        MainActivity activity = open(Uri.fromFile(text));
        await(() -> shown().equals("str024f|str0092\n\nstr0093|OK|"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After an error the activity stays open until the dialog is confirmed.
        assertFalse(activity.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(activity::isFinishing);

        // A file that does not exist gives a different message from one that exists but is not an
        // APK.
        open(Uri.fromFile(new File(text.getParent(), "missing.apk")));
        await(() -> shown().equals("str024f|str0095|OK|"));
    }

    @Test
    public void cancelStopsTheCopy() throws Exception {
        AtomicBoolean closed = new AtomicBoolean();
        // A stream that never ends: every bulk read returns data and none returns -1, so only a
        // cancel can stop the copy.
        register(Uri.parse("content://downloads/big.apk"), new InputStream() {
            public int read() {
                return 0;
            }

            public int read(byte[] b, int off, int len) throws IOException {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    // Turns an interrupt of the reading thread into an InterruptedIOException, so
                    // the copy can end as soon as it is interrupted.
                    throw new InterruptedIOException();
                }
                // At 1024 bytes per 5 ms, about 200 KB arrive per second.
                return Math.min(len, 1024);
            }

            // Records that the import released the stream.
            public void close() {
                closed.set(true);
            }
        });
        MainActivity activity = open(Uri.parse("content://downloads/big.apk"));
        await(() -> shown().contains("str02df ("));
        AlertDialog progress = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels.
        progress.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(closed::get);
        // One more pass runs any dismissal posted after the stream closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        // No new dialog, such as an error, appears after the cancel.
        assertEquals(progress, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
