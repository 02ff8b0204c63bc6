/*
 * Binds a post to an image card. The post's image is loaded into the card's image view through the
 * given Glide request manager, with a placeholder, a centre crop and a cross-fade. The title fills
 * the title text, and a tap on the card reports the holder's adapter position and the post to the
 * click listener.
 */
package app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.ids.ViewIds;
import app.city.model.ContentPost;
import app.home.adapter.TimeTableAdapter.OnItemClickListener;
import kz.draleren.R;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class ImageCardViewHolder extends BaseItemViewHolder {

    public final OnItemClickListener listener;
    public final RequestManager requestManager;

    public ImageCardViewHolder(@NonNull View itemView, RequestManager requestManager, OnItemClickListener listener) {
        super(itemView);

        this.requestManager = requestManager;
        this.listener = listener;
    }

    @Override
    public void bind(final ContentPost item) {

        // Without a request manager the image step is skipped, and the image view keeps whatever
        // it already shows.
        if (requestManager != null) {

            RequestBuilder<Drawable> request = requestManager.load(item.image).placeholder(R.drawable.namaz1);
            request.transition(DrawableTransitionOptions.withCrossFade());
            request.centerCrop().into((ImageView) itemView.findViewById(ViewIds.image));
        }

        ((TextView) itemView.findViewById(ViewIds.title_text)).setText(item.title);

        ((CardView) itemView.findViewById(ViewIds.namaz_card)).setOnClickListener(v -> {

            if (listener != null) {

                // The position is read when the tap happens, not at bind time, so it reflects any
                // moves made since the bind.
                listener.onItemClick(getAdapterPosition(), item);
            }
        });
    }
}
