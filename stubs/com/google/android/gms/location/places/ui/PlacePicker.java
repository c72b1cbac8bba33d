/*
 * Stand-in for the Places SDK of Google Play services (not served): builds the Intent that starts
 * Play services' place picker, which returns the place as a parcelled PlaceEntity in "selected_place".
 */
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;

public class PlacePicker {
    public static class IntentBuilder {
        /**
         * Skips the SDK's Play services availability check and its checked exceptions.
         */
        public Intent build(Activity activity) {
            return new Intent("com.google.android.gms.location.places.ui.PICK_PLACE").setPackage("com.google.android.gms");
        }
    }
}
