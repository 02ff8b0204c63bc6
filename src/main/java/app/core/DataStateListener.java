package app.core;

import androidx.annotation.NonNull;

/**
 * Receives each DataState. The wildcard lets one listener take states of any type.
 */
public interface DataStateListener {
    void onDataStateChanged(@NonNull DataState<?> dataState);
}
