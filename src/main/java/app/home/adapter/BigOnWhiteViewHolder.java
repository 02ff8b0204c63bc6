/*
 * Shows one post as a large card: its image is loaded through the injected Glide RequestManager,
 * its comment and title fill the two text views, and a tap on the card reports the holder's
 * current position and the post to the listener. Without a RequestManager the image step is
 * skipped, and without a listener taps do nothing.
 */
package app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.city.model.ContentPost;
import app.ids.ViewIds;
import kz.draleren.R;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class BigOnWhiteViewHolder extends BaseItemViewHolder {
    public final RequestManager requestManager;
    public final TimeTableAdapter.OnItemClickListener listener;

    public BigOnWhiteViewHolder(View itemView, RequestManager requestManager, TimeTableAdapter.OnItemClickListener paramOnItemClickListener) {
        super(itemView);
        this.requestManager = requestManager;
        listener = paramOnItemClickListener;
    }

    @Override
    public void bind(final ContentPost item) {
        if (requestManager != null) {
            // The placeholder drawable shows until the image arrives and then cross-fades away;
            // centerCrop fills the view and trims whatever overflows.
            RequestBuilder<Drawable> request = requestManager.load(item.image).placeholder(R.drawable.namaz1);
            request.transition(DrawableTransitionOptions.withCrossFade());
            request.centerCrop().into((ImageView) itemView.findViewById(ViewIds.image));
        }

        View view2 = itemView;
        TextView textView = (TextView) view2.findViewById(ViewIds.description_text);
        textView.setText(item.comment);
        view2 = itemView;
        textView = (TextView) view2.findViewById(ViewIds.title_text);
        textView.setText(item.title);
        view2 = itemView;
        ((CardView) view2.findViewById(ViewIds.namaz_card)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The position is read at tap time, so it reflects moves made since binding and is
                // -1 (NO_POSITION) once the holder is no longer in the adapter.
                TimeTableAdapter.OnItemClickListener onItemClickListener = BigOnWhiteViewHolder.this.listener;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getAdapterPosition(), item);
                }
            }
        });
    }
}
