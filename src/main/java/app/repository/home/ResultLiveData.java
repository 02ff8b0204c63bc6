package app.repository.home;

import androidx.lifecycle.LiveData;

import app.brirolor.data.BriroLorData;

import java.util.List;

/**
 * Holds the items list by reference. Each call to c wraps it in a new BriroLorData.
 */
public final class ResultLiveData extends LiveData<BriroLorData> {

    public final List items;

    public ResultLiveData(List items) {
        this.items = items;
    }

    @Override
    public void onActive() {
        setValue((new BriroLorData(new BriroLorData.BriroLorFields(items, 0, true, false, null, null, 58), null, null, 6)));

    }
}
