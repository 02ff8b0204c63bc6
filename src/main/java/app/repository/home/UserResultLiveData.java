/*
 * On every activation it emits a new PrayerTimeTypeState wrapping the held items; setValue runs on
 * the main thread, where onActive is called.
 */
package app.repository.home;

import androidx.lifecycle.LiveData;

import app.prayer.state.PrayerTimeTypeState;

import java.util.List;

public final class UserResultLiveData extends LiveData<PrayerTimeTypeState> {

    public final List items;

    public UserResultLiveData(List items) {
        this.items = items;
    }

    @Override
    public void onActive() {
        setValue((new PrayerTimeTypeState(new PrayerTimeTypeState.PrayerTimeTypeFields(items, 0, true, false, 10), null, 2)));

    }
}
