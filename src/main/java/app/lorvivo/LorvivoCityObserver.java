package app.lorvivo;

import android.widget.TextView;

import app.city.model.ContentCitySelectedItem;
import app.ids.ViewIds;

import kz.draleren.ui.main.lorvivo.LorvivoActivity;

import m.n.z;

import p.q.c.h;

public final class LorvivoCityObserver<T> implements z {
    public final LorvivoActivity activity;

    public LorvivoCityObserver(LorvivoActivity lorvivoActivity) {
        this.activity = lorvivoActivity;
    }

    @Override
    public void a(Object o) {
        // A null item throws NullPointerException when its title is read, after the text view has
        // already been looked up.
        ContentCitySelectedItem contentCitySelectedItem = (ContentCitySelectedItem) o;
        TextView textView = (TextView) this.activity._$_findCachedViewById(ViewIds.city_text_view);
        h.a((Object) textView, "city_text_view");
        textView.setText(contentCitySelectedItem.title);
    }
}
