package app.repository.home;

import androidx.lifecycle.LiveData;

import app.blog.model.BriroLorState;

import java.util.List;

/**
 * Holds items by reference. Each call to c wraps them in a new BriroLorState.
 */
public final class ListItemLiveData extends LiveData<BriroLorState> {

    public final List items;

    public ListItemLiveData(List items) {
        this.items = items;
    }

    @Override
    public void onActive() {
        setValue(new BriroLorState(new BriroLorState.BriroLorFields(items, 0, true, false, null, null, 58)));


    }
}
