/*
 * Writes the title of each selected city into the Lorvivo activity's city text view. The value is
 * read without a null check, so it must not be null.
 */
package app.lorvivo;

import android.widget.TextView;

import app.city.model.ContentCitySelectedItem;
import app.ids.ViewIds;

import kz.draleren.ui.main.lorvivo.LorvivoActivity;

import androidx.lifecycle.Observer;


public final class LorvivoCityObserver<T> implements Observer<T> {
    public final LorvivoActivity activity;

    public LorvivoCityObserver(LorvivoActivity lorvivoActivity) {
        this.activity = lorvivoActivity;
    }

    @Override
    public void onChanged(T o) {
        ContentCitySelectedItem contentCitySelectedItem = (ContentCitySelectedItem) o;
        TextView textView = (TextView) this.activity._$_findCachedViewById(ViewIds.city_text_view);
        textView.setText(contentCitySelectedItem.title);
    }
}
