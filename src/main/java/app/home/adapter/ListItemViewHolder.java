/*
 * Binds one row of a text list. The post's title fills the row, and the arrow is shown only when
 * the post has no url. A tap on the row reports its position and post to the listener, and the
 * divider under the row is hidden for the final entry of the shared items list.
 */
package app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import app.ids.ViewIds;
import app.city.model.ContentPost;
import app.home.adapter.TimeTableAdapter.OnItemClickListener;

public final class ListItemViewHolder extends BaseItemViewHolder {
    public final List<ContentPost> items;
    public final OnItemClickListener listener;

    public ListItemViewHolder(@NonNull View itemView,
                              @NonNull List<ContentPost> items,
                              OnItemClickListener listener) {
        super(itemView);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void bind(final ContentPost item) {
        final View _itemView = itemView;
        ((TextView) _itemView.findViewById(ViewIds.title)).setText(item.title);
        ((ImageView) _itemView.findViewById(ViewIds.arrow)).setVisibility(item.url == null ? View.VISIBLE : View.INVISIBLE);
        ((LinearLayout) _itemView.findViewById(ViewIds.itemLayout)).setOnClickListener(view -> {

            if (listener != null) {

                listener.onItemClick(getAdapterPosition(), item);
            }
        });
        // The last item of the list has no divider
        if (getAdapterPosition() == items.size() - 1) {

            // For a list of three posts, only position 2 equals size minus one, so only that row
            // loses its divider.
            _itemView.findViewById(ViewIds.divider).setVisibility(View.GONE);
        } else {
            // Setting VISIBLE here matters because holders are reused: a holder that once bound
            // the last row would otherwise keep its divider hidden.
            _itemView.findViewById(ViewIds.divider).setVisibility(View.VISIBLE);
        }
    }
}
