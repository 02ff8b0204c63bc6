package app.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.ids.ViewIds;
import app.city.model.ContentPost;
import app.home.adapter.HomeAdapter.OnItemClickListener;
import kz.draleren.R;

/**
 * Card showing an image, a title and a comment over an optionally coloured band; a click reports
 * the bound item.
 */
public final class PrayerCardViewHolder extends BaseItemViewHolder {

    public final OnItemClickListener listener;
    public final e.c.a.k requestManager;

    public PrayerCardViewHolder(@NonNull View itemView, e.c.a.k requestManager, OnItemClickListener listener) {
        super(itemView);

        this.requestManager = requestManager;
        this.listener = listener;
    }

    @Override
    public void bind(final ContentPost item) {

        // Without a request manager no image is loaded and the image view is left as it is.
        if (requestManager != null) {

            e.c.a.j_2 request = (e.c.a.j_2) requestManager.a(item.image).a(R.drawable.namaz1);
            request.a(e.c.a.o.p.e.c.a());
            e.c.a.j_2 preparedRequest = (e.c.a.j_2) request.a();
            preparedRequest.a((ImageView) itemView.findViewById(ViewIds.image));
        }

        ((TextView) itemView.findViewById(ViewIds.description_text)).setText(item.comment);
        // A non-null color must be a string Color.parseColor accepts, otherwise bind throws
        // IllegalArgumentException.
        if (item.color != null) ((FrameLayout) itemView.findViewById(ViewIds.description_layout)).setBackground(new ColorDrawable(Color.parseColor(item.color)));
        ((TextView) itemView.findViewById(ViewIds.title_text)).setText(item.title);


        ((CardView) itemView.findViewById(ViewIds.namaz_card)).setOnClickListener(v -> {

            // Clicks are dropped when no listener was given.
            if (listener != null) {
                listener.onItemClick(c(), item);
            }
        });
    }
}
