/*
 * Each time it becomes active, it converts the held items with the owning repository's
 * toPrayerTimes and sets the result synchronously, so the conversion runs on the main thread where
 * setValue must be called.
 */
package app.repository.home;

import androidx.lifecycle.LiveData;

import java.util.List;

public final class LocalizedLiveData extends LiveData {

    public final List items;
    public final CityRepository.Transformer transformer;


    public LocalizedLiveData(List items, CityRepository.Transformer transformer) {
        this.items = items;
        this.transformer = transformer;
    }

    @Override
    public void onActive() {

        Object map = transformer.owner.repository.toPrayerTimes(items);

        setValue(map);
    }


}
