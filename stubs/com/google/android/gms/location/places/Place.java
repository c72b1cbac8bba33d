/*
 * Stand-in for the Places SDK of Google Play services (not served): a picked place, with only the
 * member the app calls.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/**
 * Only getLatLng here; the SDK's Place declares many more members.
 */
public interface Place {
    LatLng getLatLng();
}
