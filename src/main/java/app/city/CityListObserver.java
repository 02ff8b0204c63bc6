package app.city;

import androidx.lifecycle.Observer;

import java.util.List;

import app.blog.model.BlogStatus;

import kz.draleren.ui.main.prayer_map.PrayerMapActivity;

public final class CityListObserver<T> implements Observer<T> {
    public final PrayerMapActivity activity;

    public CityListObserver(PrayerMapActivity activity) {
        this.activity = activity;
    }

    //Observes the list of changes and bind to the RecyclerView
    @Override
    public final void onChanged(T t) {
        List list = (List) t;
        // A null list leaves the adapter unchanged, but an empty list still replaces the cities.
        if (list != null) {
            PrayerMapActivity.getCityAdapter(activity).setCityList(list);
            // No city stored yet: the mosque map asks the API for them.
            if (list.isEmpty()) {
                activity.getViewModel().setStateEvent(new BlogStatus.Empty());
            }
        }
    }
}
