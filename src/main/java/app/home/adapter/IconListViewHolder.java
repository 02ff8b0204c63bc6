/*
 * Shows one post as an icon row: the icon is loaded with Glide from the view's own context, the
 * title is set, and a tap on the row reports the current position and the post to the listener
 * when one is set. The list given at creation is used only to hide the divider under its last row.
 */
package app.home.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.collections.CollectionsKt;

import app.city.model.ContentPost;
import app.ids.ViewIds;

public final class IconListViewHolder extends BaseItemViewHolder {
    public final List<ContentPost> items;
    public final TimeTableAdapter.OnItemClickListener listener;

    public IconListViewHolder(View itemView, List<ContentPost> items, TimeTableAdapter.OnItemClickListener paramOnItemClickListener) {
        super(itemView);
        this.items = items;
        listener = paramOnItemClickListener;
    }

    @Override
    public void bind(final ContentPost item) {
        View mView = itemView;
        RequestBuilder<Drawable> request = Glide.with(mView.getContext()).load(item.icon);
        request.transition(DrawableTransitionOptions.withCrossFade());
        request.into((ImageView) mView.findViewById(ViewIds.icon));
        TextView textView = (TextView) mView.findViewById(ViewIds.title);
        textView.setText(item.title);
        ImageView imageView = (ImageView) mView.findViewById(ViewIds.arrow);
        // The arrow shows only for posts whose url is null; INVISIBLE, unlike GONE, still keeps
        // its space in the layout.
        imageView.setVisibility(item.url == null ? View.VISIBLE : View.INVISIBLE);
        ((LinearLayout) mView.findViewById(ViewIds.itemLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                IconListViewHolder holder = IconListViewHolder.this;
                if (holder.listener != null) {
                    holder.listener.onItemClick(holder.getAdapterPosition(), item);
                }
            }
        });

        // the last item has no divider
        if (getAdapterPosition() == CollectionsKt.getLastIndex(items)) {
            // With 5 items getLastIndex returns 4, so only the row at position 4 hides its
            // divider.
            View view2 = mView.findViewById(ViewIds.divider);
            view2.setVisibility(View.GONE);
        } else {
            // The divider is set back explicitly because holders are reused: without this, a
            // holder that was once the last row would keep its divider hidden.
            mView.findViewById(ViewIds.divider).setVisibility(View.VISIBLE);
        }
    }
}
