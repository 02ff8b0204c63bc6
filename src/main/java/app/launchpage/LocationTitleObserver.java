/*
 * Updates the launch page when a current city is set. The title shows the city's title formatted
 * into the is_your_location string with the default locale, the card becomes visible and the
 * progress bar is hidden. It reaches the activity's views through the LocationLatLngObserver that
 * created it, and a null city changes nothing.
 */
package app.launchpage;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.city.model.ContentCitySelectedItem;
import app.ids.ViewIds;

import java.util.Arrays;
import java.util.Locale;

import kz.draleren.R;

import androidx.lifecycle.Observer;


public final class LocationTitleObserver<T> implements Observer<T> {
    public final LocationLatLngObserver owner;

    public LocationTitleObserver(LocationLatLngObserver locationLatLngObserver) {
        this.owner = locationLatLngObserver;
    }

    @Override
    public void onChanged(Object o) {
        ContentCitySelectedItem contentCitySelectedItem = (ContentCitySelectedItem) o;
        if (contentCitySelectedItem != null) {
            TextView textView = (TextView) this.owner.activity._$_findCachedViewById(ViewIds.title_locations);
            Locale locale = Locale.getDefault();
            String string = this.owner.activity.getString(R.string.is_your_location);
            Object[] objArr = {contentCitySelectedItem.title};
            String format = String.format(locale, string, Arrays.copyOf(objArr, objArr.length));
            textView.setText(format);
            FrameLayout cardView = (CardView) this.owner.activity._$_findCachedViewById(ViewIds.namaz_card);
            // 0 is View.VISIBLE.
            cardView.setVisibility(0);
            ProgressBar progressBar = (ProgressBar) this.owner.activity._$_findCachedViewById(ViewIds.progress_bar);
            // 8 is View.GONE, so the bar also gives up its layout space.
            progressBar.setVisibility(8);
        }
    }
}
