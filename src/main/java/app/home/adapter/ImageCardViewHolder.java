package app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.ids.ViewIds;
import app.city.model.ContentPost;
import app.home.adapter.HomeAdapter.OnItemClickListener;
import kz.draleren.R;

/**
 * Image-and-title card; unlike PrayerCardViewHolder it shows no comment or colour band.
 */
public final class ImageCardViewHolder extends BaseItemViewHolder {

    public final OnItemClickListener listener;
    public final e.c.a.k requestManager;

    public ImageCardViewHolder(@NonNull View itemView, e.c.a.k requestManager, OnItemClickListener listener) {
        super(itemView);

        this.requestManager = requestManager;
        this.listener = listener;
    }

    @Override
    public void bind(final ContentPost item) {

        // Without a request manager no image is loaded.
        if (requestManager != null) {

            e.c.a.j_2 request = (e.c.a.j_2) requestManager.a(item.image).a(R.drawable.namaz1);
            request.a(e.c.a.o.p.e.c.a());
            e.c.a.j_2 preparedRequest = (e.c.a.j_2) request.a();
            preparedRequest.a((ImageView) itemView.findViewById(ViewIds.image));
        }

        ((TextView) itemView.findViewById(ViewIds.title_text)).setText(item.title);

        ((CardView) itemView.findViewById(ViewIds.namaz_card)).setOnClickListener(v -> {

            // Each bind sets a new click listener, so a click reports the item from the latest
            // bind; with no listener it does nothing.
            if (listener != null) {

                listener.onItemClick(c(), item);
            }
        });
    }
}
