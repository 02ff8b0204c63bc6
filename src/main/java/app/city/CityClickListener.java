/*
 * Click handler for one city row that reports the row's current adapter position and its city to
 * the holder's listener, if one is set.
 */
package app.city;

import android.view.View;

import app.city.model.ContentCity;

public final class CityClickListener implements View.OnClickListener {
    public final CityAdapter.CityViewHolder host;
    public final ContentCity city;

    public CityClickListener(CityAdapter.CityViewHolder host, ContentCity city) {
        this.host = host;
        this.city = city;
    }

    // Обработчик нажатий
    @Override
    public final void onClick(View v) {
        CityAdapter.CityViewHolder host = this.host;
        CityAdapter.OnCityClickListener listener = host.listener;
        // Without a listener the click is silently ignored.
        if (listener != null) {
            // Position is read at click time rather than captured at bind time, so it follows
            // moves in the list; RecyclerView returns NO_POSITION (-1) while a layout is pending.
            int adapterPosition = host.getAdapterPosition();
            listener.onCitySelected(adapterPosition, city);
        }
    }
}
