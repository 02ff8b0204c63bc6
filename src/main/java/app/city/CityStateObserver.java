/*
 * Forwards each non-null data state from the map screen's LiveData to the activity, and null
 * states are skipped.
 */
package app.city;

import androidx.lifecycle.Observer;

import app.core.DataState;

import kz.draleren.ui.main.prayer_map.PrayerMapActivity;

public final class CityStateObserver<T> implements Observer<T> {
    public final PrayerMapActivity activity;

    public CityStateObserver(PrayerMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(T t) {
        DataState dataState = (DataState) t;
        if (dataState != null) {
            // The activity handles the result before the state-change listener sees it.
            PrayerMapActivity.dispatchResult(activity, dataState);
            activity.getStateChangeListener().onDataStateChange(dataState);
        }
    }
}
