/*
 * Binds a post to a prayer card. The image is loaded with Glide in the same way as on the plain
 * image card, and the comment text and title are set. The description band is tinted from the
 * post's colour string, and a tap on the card sends the adapter position and the post to the
 * listener.
 */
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
import app.home.adapter.TimeTableAdapter.OnItemClickListener;
import kz.draleren.R;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class PrayerCardViewHolder extends BaseItemViewHolder {

    public final OnItemClickListener listener;
    public final RequestManager requestManager;

    public PrayerCardViewHolder(@NonNull View itemView, RequestManager requestManager, OnItemClickListener listener) {
        super(itemView);

        this.requestManager = requestManager;
        this.listener = listener;
    }

    @Override
    public void bind(final ContentPost item) {

        // Skipped when no request manager is given; the image view then keeps its current content.
        if (requestManager != null) {

            RequestBuilder<Drawable> request = requestManager.load(item.image).placeholder(R.drawable.namaz1);
            request.transition(DrawableTransitionOptions.withCrossFade());
            request.centerCrop().into((ImageView) itemView.findViewById(ViewIds.image));
        }

        ((TextView) itemView.findViewById(ViewIds.description_text)).setText(item.comment);
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for text it cannot parse, so a malformed colour makes the whole
        // bind fail at this point.
        if (item.color != null) ((FrameLayout) itemView.findViewById(ViewIds.description_layout)).setBackground(new ColorDrawable(Color.parseColor(item.color)));
        // Without a colour the band has the layout's own colour, not that of the card's last post.
        else ((FrameLayout) itemView.findViewById(ViewIds.description_layout)).setBackgroundResource(R.color.colorPrimary);
        ((TextView) itemView.findViewById(ViewIds.title_text)).setText(item.title);


        ((CardView) itemView.findViewById(ViewIds.namaz_card)).setOnClickListener(v -> {

            // A null listener turns the tap into a no-op.
            if (listener != null) {
                listener.onItemClick(getAdapterPosition(), item);
            }
        });
    }
}
