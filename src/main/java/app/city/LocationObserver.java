/*
 * Copies each location update from LiveData into the map activity's stored user coordinates.
 */
package app.city;

import android.location.Location;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import kz.draleren.ui.main.prayer_map.PrayerMapActivity;

public final class LocationObserver<T> implements Observer<T> {
    public final PrayerMapActivity activity;

    public LocationObserver(PrayerMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(T t) {
        Location dataState = (Location) t;
        PrayerMapActivity activity = this.activity;
        // A null location throws here before any coordinate is touched.
        Intrinsics.checkExpressionValueIsNotNull(dataState, "dataState");
        // Longitude is stored before latitude, so a reader between the two lines sees a mix of old
        // and new values.
        activity.userLongitude = dataState.getLongitude();
        this.activity.userLatitude = dataState.getLatitude();
    }
}
