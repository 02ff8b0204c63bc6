/*
 * Wraps a value that should be acted on once by flipping hasBeenHandled on first read, while
 * content stays readable directly for repeated access. The factory returns null instead of an
 * event when given null.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Event<T> {
    @Nullable
    public final T content;
    public boolean hasBeenHandled;
    @NonNull
    public static final EventFactory FACTORY = new Event.EventFactory();

    @SuppressWarnings("JavaDoc")
    @Nullable
    public final T getContentIfNotHandled() {
        // The first call returns content and marks the event handled; every later call returns
        // null, even when content itself is non-null.
        if (this.hasBeenHandled) {
            return null;
        }
        this.hasBeenHandled = true;
        return this.content;
    }

    @NonNull
    public String toString() {
        return "Event(content=" + this.content + ", hasBeenHandled=" + this.hasBeenHandled + ')';
    }

    @SuppressWarnings("JavaDoc")
    public Event(@Nullable T content) {
        this.content = content;
    }

    public static final class EventFactory {
        @Nullable
        public final Event<Response> createFromResponse(@Nullable Response response) {
            return (Event<Response>) (response != null ? new Event<Response>(response) : null);
        }

        @Nullable
        public final <T> Event<T> create(@Nullable T data) {
            return (Event<T>) (data != null ? new Event<T>(data) : null);
        }

        private EventFactory() {
        }
    }
}
