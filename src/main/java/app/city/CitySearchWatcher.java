/*
 * Refilters the city list on the map screen each time the search text changes. Only
 * afterTextChanged acts; the other two callbacks are empty because the full text is read after
 * each edit.
 */
package app.city;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import kz.draleren.ui.main.prayer_map.PrayerMapActivity;

public final class CitySearchWatcher implements TextWatcher {
    public final PrayerMapActivity activity;
    public final RecyclerView recyclerView;

    public CitySearchWatcher(PrayerMapActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Requests a redraw of the list before the filter runs.
        recyclerView.invalidate();
        CityAdapter cityAdapter = activity.cityAdapter;
        if (cityAdapter != null) {
            cityAdapter.cityFilter.filter(s);
        } else {
            // Reached when the activity's adapter was never assigned, so text watching must start
            // only after the adapter is created.
            Intrinsics.throwUninitializedPropertyAccessException("cityAdapter");
            throw null;
        }
    }
}
