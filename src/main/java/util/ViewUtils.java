/*
 * Converts dp values to whole pixels using the view's display metrics and applies them as padding
 * or margins, keeping the sides that are not being set. Margin setters go through margins(), which
 * makes sure the view holds margin layout params before one field of them is written.
 */
package util;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/** Paddings and margins given in dp. */
public class ViewUtils {

    private static int px(View view, float dp) {
        // Rounds to the nearest pixel. At density 1.5, 10 dp gives 15 px, and 3 dp gives 4.5,
        // which rounds to 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getResources().getDisplayMetrics()));
    }

    public static void setPadding(View view, float dp) {
        int p = px(view, dp);
        view.setPadding(p, p, p, p);
    }

    public static void setHorizontalPadding(View view, int dp) {
        int p = px(view, dp);
        view.setPadding(p, view.getPaddingTop(), p, view.getPaddingBottom());
    }

    public static void setVerticalPadding(View view, int dp) {
        int p = px(view, dp);
        view.setPadding(view.getPaddingLeft(), p, view.getPaddingRight(), p);
    }

    public static void setTopPadding(View view, int dp) {
        view.setPadding(view.getPaddingLeft(), px(view, dp), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setBottomPadding(View view, int dp) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), px(view, dp));
    }

    public static void setTopMargin(View view, int dp) {
        margins(view).topMargin = px(view, dp);
    }

    public static void setLeftMargin(View view, float dp) {
        margins(view).leftMargin = px(view, dp);
    }

    /** The view's margin layout params, created when it has none yet (it is added to its parent later). */
    private static ViewGroup.MarginLayoutParams margins(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Existing margin params are edited in place. Other params are wrapped, keeping their
        // width and height, and a view with none gets wrap-content in both directions.
        ViewGroup.MarginLayoutParams margins = params instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params
                : new ViewGroup.MarginLayoutParams(params != null ? params : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The params are stored on the view before they are returned, so the caller's single
        // margin write lands on the object the view actually holds.
        view.setLayoutParams(margins);
        return margins;
    }
}
