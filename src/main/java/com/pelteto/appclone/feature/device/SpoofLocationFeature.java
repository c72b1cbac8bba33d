/*
 * Stores a fake latitude and longitude picked with the Google Play services place picker, or
 * clears them. onSelected either starts the picker from the fragment under REQUEST_PLACE_PICKER
 * or, when coordinates are already set, clears both. onPlaceSelected takes a returned Intent,
 * rebuilds the Place from its selected_place bytes and copies its LatLng into settings. While the
 * picker starts, the rows are disabled, then re-enabled after a delay.
 */
package com.pelteto.appclone.feature.device;

import android.content.Intent;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.appcloner.gt.R;
import com.pelteto.appclone.feature.base.AdvancedTag;
import com.pelteto.appclone.feature.base.Beta;
import com.pelteto.appclone.feature.base.BaseSummarySetting;
import com.pelteto.appclone.feature.base.Supported;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.internal.PlaceEntity;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;

import util.ErrorReporter;

@Beta
@Supported
@AdvancedTag
public class SpoofLocationFeature extends BaseSummarySetting {

	private static final String logTag = "af";

	/**
	 * Masking to the low 16 bits keeps the code within 0 to 65535; for example, a hashCode of
	 * 0x1234ABCD gives 0xABCD. The Class hash stays fixed for the life of the process, so the code
	 * used to send and the code used to match agree.
	 */
	public static final int REQUEST_PLACE_PICKER = SpoofLocationFeature.class.hashCode() & 0xFFFF;

	public SpoofLocationFeature() {
		super(R.drawable.draw0128, R.string.str0244);
	}

	@Override
	public Boolean isChecked() {
		return settings.spoofLocationLatitude != null && settings.spoofLocationLongitude != null;
	}

	@Override
	public CharSequence getSummary() {
		return context.getString(R.string.str0243) + " " + context.getString(R.string.str04af);
	}

	/**
	 * Created with the no-argument constructor, so it posts to the Looper of the thread that
	 * builds this object. The object must therefore be constructed on a thread with a Looper, such
	 * as the main thread.
	 */
	private Handler handler = new Handler();

	public void onPlaceSelected(Intent intent) {
		try {
			Preconditions.checkNotNull(intent, "intent must not be null");
			Preconditions.checkNotNull(context, "context must not be null");
			Parcelable.Creator<PlaceEntity> creator = PlaceEntity.CREATOR;
			// The place arrives as a marshalled Parcel in a byte array, not as a Parcelable extra.
			byte[] placeData = intent.getByteArrayExtra("selected_place");
			SafeParcelable place;
			if (placeData == null) {
				place = null;
			} else {
				Preconditions.checkNotNull(creator);
				Parcel parcel = Parcel.obtain();
				parcel.unmarshall(placeData, 0, placeData.length);
				// unmarshall leaves the read position at the end, so it must be reset to 0 before
				// createFromParcel reads the fields.
				parcel.setDataPosition(0);
				place = creator.createFromParcel(parcel);
				parcel.recycle();
			}
			LatLng latLng = ((Place) place).getLatLng();
			// Settings change only when a location came back. Any exception is only logged and
			// leaves the old values in place.
			if (latLng != null) {
				settings.spoofLocationLatitude = latLng.latitude;
				settings.spoofLocationLongitude = latLng.longitude;
				refresh();
			}
		} catch (Exception error) {
			Log.w(logTag, error);
		}
	}

	@Override
    public void onSelected() {
        if (!isChecked()) {
            try {
                GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
                // Without Play services the picker cannot start, so a notice is shown instead.
                if (availability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                    setPickerActive(false);
                    // Re-enables the rows after 2.5 seconds whether or not the picker ever
                    // returns; exceptions inside the Runnable are swallowed.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                setPickerActive(true);
                            } catch (Exception error) {
                                //ignore
                            }
                        }
                    }, 2500);
                    PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
                    Intent intent = builder.build(fragment.getActivity());
                    fragment.startActivityForResult(intent, REQUEST_PLACE_PICKER);
                } else {
                    new AlertDialog.Builder(context)
                            .setTitle(R.string.str0244)
                            .setMessage(R.string.str0333)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                }
            } catch (Exception error) {
                Log.w(logTag, error);
                // On failure the rows are re-enabled at once instead of waiting for the delayed
                // Runnable.
                setPickerActive(true);
				ErrorReporter.report("Failed to open location picker.");
			}
        } else {
			// Both coordinates are cleared together, which keeps isChecked consistent.
			settings.spoofLocationLatitude = null;
			settings.spoofLocationLongitude = null;
			refresh();
		}
	}

	/** Greys the row out while the picker starts, so a second click does not open it twice. */
	private void setPickerActive(boolean active) {
		for (Preference preference : preferences) {
			preference.setEnabled(active);
		}
	}

}
