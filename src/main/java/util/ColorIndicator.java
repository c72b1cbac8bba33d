/*
 * Lets colour code update any view that shows a colour, such as ColorPreference, without knowing
 * its type.
 */
package util;

/** A widget that shows a colour (a colour option's row). */
public interface ColorIndicator {
    void setColor(int color);
}
