/*
 * Bundles one screen update as an optional error event, a loading flag and optional result data,
 * with value equality over all three. The nested factory builds the three usual shapes: loading
 * carries the given data, success carries data and a response, and error carries only a wrapped
 * Response. Null inputs become null events through Event.FACTORY, so consumers must null-check
 * error, data and the events inside data.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DataState<T> {
    @Nullable
    public Event<StateError> error;
    @NonNull
    public Loading loading;
    @Nullable
    public ResultData<T> data;
    @NonNull
    public static final DataStateFactory FACTORY = new DataStateFactory();


    public DataState(Event<StateError> error, @NonNull Loading loading, ResultData<T> data) {
        this.error = error;
        this.loading = loading;
        this.data = data;
    }

    /**
     * The no-argument form means idle: no error, not loading, no data.
     */
    public DataState() {
        this(null, new Loading(false), null);
    }

    @NonNull
    public String toString() {
        return "DataState(error=" + this.error + ", loading=" + this.loading + ", data=" + this.data + ")";
    }

    public int hashCode() {
        Event error = this.error;
        // Combines the parts as ((e*31)+l)*31+d, with 0 for a null part. For example, hashes 2, 1
        // and 0 give 2*31=62, then (62+1)*31=1953, then 1953+0=1953.
        int errorHash = (error != null ? error.hashCode() : 0) * 31;
        Loading loading = this.loading;
        int loadingHash = (errorHash + (loading != null ? loading.hashCode() : 0)) * 31;
        ResultData data = this.data;
        return loadingHash + (data != null ? data.hashCode() : 0);
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof DataState) {
                DataState other = (DataState) obj;
                if (Intrinsics.areEqual(this.error, other.error) && Intrinsics.areEqual(this.loading, other.loading) && Intrinsics.areEqual(this.data, other.data)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    public static final class DataStateFactory {
        @NonNull
        public final <T> DataState<T> createLoading(boolean loading, T dataState) {
            // A ResultData is always created here, even when dataState is null; in that case the
            // data event inside it is null and the response event is always null.
            return new DataState<T>(null, new Loading(loading), new ResultData<T>(Event.FACTORY.create(dataState), null));
        }

        @NonNull
        public final <T> DataState<T> createSuccess(T data, Response response) {
            return new DataState<T>(null, new Loading(false), new ResultData<T>(Event.FACTORY.create(data), Event.FACTORY.createFromResponse(response)));
        }

        @NonNull
        public final <T> DataState<T> createError(@NonNull Response response) {
            // The error gets a fresh Event, so only the first getContentIfNotHandled call on it
            // returns the StateError. Loading is reset to false and data is left null.
            return new DataState<T>(new Event<StateError>(new StateError(response)), new Loading(false), null);
        }

        /**
         * createError and createLoading under the name the web view screen calls them by.
         */
        @NonNull
        public final DataState<Object> create(@NonNull Response response) {
            return createError(response);
        }

        @NonNull
        public final <T> DataState<T> create(boolean loading, T dataState) {
            return createLoading(loading, dataState);
        }

        private DataStateFactory() {
        }
    }
}
