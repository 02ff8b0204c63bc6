/*
 * Pairs an optional data event with an optional response event. Either field may be null, because
 * the DataState factory leaves one out whenever its input is null.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ResultData<T> {
    public final Event<T> data;
    public final Event<Response> response;


    @SuppressWarnings("JavaDoc")
    public ResultData(Event<? extends T> data, Event<Response> response) {
        // The unchecked cast lets an event of a subtype be stored as Event<T>; Event only exposes
        // its content for reading.
        this.data = (Event<T>) data;
        this.response = response;
    }

    @NonNull
    public String toString() {
        return "Data(data=" + this.data + ", response=" + this.response + ")";
    }

    public int hashCode() {
        Event event = this.data;
        int result = (event != null ? event.hashCode() : 0) * 31;
        event = this.response;
        return result + (event != null ? event.hashCode() : 0);
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof ResultData) {
                ResultData other = (ResultData) obj;
                // A mismatch here falls through to the shared false return below.
                if (Intrinsics.areEqual(this.data, other.data) && Intrinsics.areEqual(this.response, other.response)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
