/*
 * LiveData that only ever holds null; empty() hands out a new instance on each call.
 */
package app.compass;

import androidx.lifecycle.LiveData;

public final class EmptyLiveData<T> extends LiveData<T> {
    public static final EmptyLiveData.Companion companion = new EmptyLiveData.Companion(null);

    public EmptyLiveData(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // postValue delivers later on the main thread, so observers see the null after
        // construction, not during it.
        this.postValue(null);
    }

    public static final class Companion {
        public final <T> LiveData<T> empty() {
            return new EmptyLiveData<>(null);
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
