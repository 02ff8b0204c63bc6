/*
 * Holder for a map card: bind shows no post data and only wires the map_view card, so that a tap
 * hands the current adapter position and the bound post to the listener; the tap does nothing when
 * the listener is null.
 */
package app.home.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.ids.ViewIds;
import app.city.model.ContentPost;
import app.home.adapter.TimeTableAdapter.OnItemClickListener;

public final class MapViewHolder extends BaseItemViewHolder {
    public final OnItemClickListener listener;

    public MapViewHolder(@NonNull View itemView, OnItemClickListener listener) {
        super(itemView);

        this.listener = listener;
    }

    @Override
    public void bind(ContentPost item) {


        ((CardView) itemView.findViewById(ViewIds.map_view)).setOnClickListener(view -> {

            if (listener != null) {

                listener.onItemClick(getAdapterPosition(), item);
            }
        });
    }
}
