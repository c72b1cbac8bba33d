/*
 * A TextView whose colour resource is resolved once in the constructor through ContextCompat; the
 * text and the layout are left to the caller.
 */
package util;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/** A section header drawn bold in the given colour. */
public class AccentTextView extends TextView {

    public AccentTextView(Context context, int colorRes) {
        super(context);
        setTextColor(ContextCompat.getColor(context, colorRes));
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
