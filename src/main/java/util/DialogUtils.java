/*
 * Holds one shared setting that each progress dialog gets by passing itself to configure.
 */
package util;

import android.app.Dialog;

public class DialogUtils {

    /** A touch outside a progress dialog leaves it open; Back still cancels it. */
    public static void configure(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(false);
    }
}
