/*
 * Binds a card whose only behaviour is a click: bind ignores the post's content and sets a
 * listener on the card view that reports the adapter position and the post, doing nothing if no
 * listener was given.
 */
package app.home.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.ids.ViewIds;
import app.city.model.ContentPost;
import app.home.adapter.TimeTableAdapter.OnItemClickListener;

public final class KaabaCardViewHolder extends BaseItemViewHolder {
    public final OnItemClickListener listener;

    public KaabaCardViewHolder(@NonNull View itemView, OnItemClickListener listener) {
        super(itemView);

        this.listener = listener;
    }

    @Override
    public void bind(ContentPost item) {


        ((CardView) itemView.findViewById(ViewIds.card_kaaba_view)).setOnClickListener(view -> {

            if (listener != null) {

                listener.onItemClick(getAdapterPosition(), item);
            }
        });
    }
}
