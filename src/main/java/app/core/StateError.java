/*
 * Error value wrapping the Response that describes a failure. Its equality and hash come straight
 * from that response, so two errors match whenever their responses do.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class StateError {
    @NonNull
    public final Response response;

    @SuppressWarnings("JavaDoc")
    public StateError(@NonNull Response response) {
        this.response = response;
    }

    @NonNull
    public String toString() {
        return "StateError(response=" + this.response + ")";
    }

    public int hashCode() {
        Response response = this.response;
        // A response that is null despite the annotation hashes to 0.
        return response != null ? response.hashCode() : 0;
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof StateError) {
                StateError otherError = (StateError) other;
                if (Intrinsics.areEqual(this.response, otherError.response)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }
}
