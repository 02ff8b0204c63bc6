/*
 * Java-side helpers. One is a column lookup through Room's CursorUtil that throws when the cursor
 * lacks the column instead of returning an index. The other two setters each read the current view
 * state, change one flag of fields2 in place and pass the same object back to setViewState. The
 * rest of the state is left as read.
 */
package app.core.ui.screens.prayer;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import app.prayer.state.PrayerTimeTypeState;

public final class ViewStateHelper {
    public static int getColumnIndex(Cursor c, String name) {
        return CursorUtil.getColumnIndexOrThrow(c, name);
    }

    /**
     * Sets the calculation-method list's query-in-progress flag in the view state.
     */
    public static void setRefreshing(PrayerTimeViewModel viewModel, boolean isQueryInProgress) {
        PrayerTimeTypeState update = viewModel.getCurrentViewState();
        update.fields2.setQueryInProgress(isQueryInProgress);
        viewModel.setViewState(update);
    }

    /**
     * Sets the calculation-method list's query-exhausted flag in the view state.
     */
    public static void setLoading(PrayerTimeViewModel viewModel, boolean isQueryExhausted) {
        PrayerTimeTypeState update = viewModel.getCurrentViewState();
        update.fields2.setQueryExhausted(isQueryExhausted);
        viewModel.setViewState(update);
    }
}
