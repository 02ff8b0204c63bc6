/*
 * Each time it becomes active, it emits a new HomeViewState built around the held items list and
 * marked successful; setValue runs on the main thread, where onActive is called.
 */
package app.repository.home;

import androidx.lifecycle.LiveData;

import java.util.List;

import kz.draleren.ui.state.HomeViewState;

public final class PrayerTimesLiveData extends LiveData<HomeViewState> {
    public final List items;

    public PrayerTimesLiveData(List items) {
        super();
        this.items = items;
    }

    @Override
    public void onActive() {
        boolean isSuccess = true;
        setValue((new HomeViewState(new HomeViewState.BlogFields(items, 0, 0, isSuccess,false, null, null, 118))));
    }
}
