/*
 * The index fixed at construction decides how each value is cast and used, so each LiveData source
 * must be paired with the index matching its value type. Values go straight to the activity, with
 * no copying or filtering.
 */
package app.city;

import android.location.Location;

import androidx.lifecycle.Observer;

import app.city.model.ContentCitySelectedItem;

import kz.draleren.ui.main.prayer_map.PrayerMapActivity;

/**
 * The mosque map's two observers. Index 0 takes the session's city and loads its mosques; index 1
 * takes the device's location and keeps it for the route and the zoom button.
 */
public final class IndexedObserver<T> implements Observer<T> {
    public final int index;
    public final PrayerMapActivity activity;

    public IndexedObserver(int index, PrayerMapActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onChanged(T value) {
        // A LiveData can deliver null; such a value changes nothing.
        if (value == null) {
            return;
        }
        if (index == 0) {
            activity.getViewModel().selectCity((ContentCitySelectedItem) value);
        } else {
            Location location = (Location) value;
            activity.userLatitude = location.getLatitude();
            activity.userLongitude = location.getLongitude();
        }
    }
}
