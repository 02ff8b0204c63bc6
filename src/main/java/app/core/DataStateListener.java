package app.core;

import androidx.annotation.NonNull;

/**
 * Receives each DataState. The wildcard lets one listener take states of any type.
 */
public interface DataStateListener {
    void onDataStateChanged(@NonNull DataState<?> dataState);

    /**
     * onDataStateChanged under the other names the observers call it by.
     */
    default void onStateChanged(@NonNull DataState<?> dataState) {
        onDataStateChanged(dataState);
    }

    default void onDataStateChange(@NonNull DataState<?> dataState) {
        onDataStateChanged(dataState);
    }
}
