/*
 * Value object pairing an optional message with a ResponseType, used as the payload of success
 * events and of errors.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Response {
    public final String message;
    @NonNull
    public final ResponseType responseType;

    @SuppressWarnings("JavaDoc")
    public Response(String message, @NonNull ResponseType responseType) {
        this.message = message;
        this.responseType = responseType;
    }

    @NonNull
    public String toString() {
        return "Response(message=" + this.message + ", responseType=" + this.responseType + ")";
    }

    public int hashCode() {
        String message = this.message;
        // The hash is the message hash times 31 plus the type's hash, with 0 standing in for a
        // null message.
        int messageHash = (message != null ? message.hashCode() : 0) * 31;
        ResponseType responseType = this.responseType;
        return messageHash + (responseType != null ? responseType.hashCode() : 0);
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof Response) {
                Response other = (Response) obj;
                // ResponseType subclasses don't override equals, so two responses match only when
                // they hold the very same ResponseType instance as well as equal messages. A
                // separate new Success() in each is not enough.
                if (Intrinsics.areEqual(this.message, other.message) && Intrinsics.areEqual(this.responseType, other.responseType)) {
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
