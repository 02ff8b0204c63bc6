/*
 * Attaches a click handler to the card_kaaba_view card and displays no post fields; each tap
 * forwards the position current at tap time, together with the bound post, to the listener when
 * one exists.
 */
package app.home.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.ids.ViewIds;
import app.city.model.ContentPost;
import app.home.adapter.TimeTableAdapter.OnItemClickListener;

public final class KaabaViewHolder extends BaseItemViewHolder {
    public final OnItemClickListener listener;

    public KaabaViewHolder(@NonNull View itemView, OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(final ContentPost item) {


        ((CardView) itemView.findViewById(ViewIds.card_kaaba_view)).setOnClickListener(view -> {

            if (listener != null) {

                listener.onItemClick(getAdapterPosition(), item);
            }
        });
    }
}
