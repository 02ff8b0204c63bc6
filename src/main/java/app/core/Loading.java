/*
 * Value holder for a single loading flag, with equality and hashing based only on that flag.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Loading {
    public final boolean isLoading;

    public Loading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @NonNull
    public String toString() {
        return "Loading(isLoading=" + this.isLoading + ")";
    }

    public int hashCode() {
        boolean loading = this.isLoading;
        // The hash is 1 when loading and 0 otherwise, so two Loading(true) objects land in the
        // same bucket and compare equal.
        return loading ? 1 : 0;
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof Loading) {
                Loading otherLoading = (Loading) other;
                if (this.isLoading == otherLoading.isLoading) {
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
