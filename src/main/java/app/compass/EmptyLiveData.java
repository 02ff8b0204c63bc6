package app.compass;

import androidx.lifecycle.LiveData;

/**
 * Every empty() call returns a new instance. The marker argument is ignored.
 */
public final class EmptyLiveData<T> extends LiveData<T> {
    public static final EmptyLiveData.Companion companion = new EmptyLiveData.Companion(null);

    public EmptyLiveData(p.q.c.f_2 marker) {
        this.a(null);
    }

    public static final class Companion {
        public final <T> LiveData<T> empty() {
            return new EmptyLiveData<>(null);
        }

        public Companion(p.q.c.f_2 marker) {
        }
    }
}
