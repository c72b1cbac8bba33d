package util;

import android.preference.Preference;
import android.preference.PreferenceGroup;

public class PreferenceUtils {

    /** Takes the category off the screen while it has no rows. */
    public static void updateCategory(PreferenceGroup screen, Preference category) {
        // category must be a PreferenceGroup, since it is cast to read its row count. A null
        // category, or one that has rows, is left in place.
        if (category != null && ((PreferenceGroup) category).getPreferenceCount() == 0) {
            screen.removePreference(category);
        }
    }
}
