/*
 * Click handler tied to one EmptyViewHolder and one post: on each click it reads the holder's
 * listener and, if one is set, passes it the holder's adapter position at that moment together
 * with the post.
 */
package app.home.adapter;

import android.view.View;

import app.city.model.ContentPost;
import app.home.adapter.TimeTableAdapter.OnItemClickListener;

public final class ItemClickListener implements View.OnClickListener {
    public final EmptyViewHolder holder;
    public final ContentPost item;

    @Override
    public final void onClick(View view) {
        EmptyViewHolder holder = this.holder;
        OnItemClickListener listener = holder.listener;
        if (listener != null) {
            listener.onItemClick(holder.getAdapterPosition(), item);
        }
    }

    public ItemClickListener(EmptyViewHolder holder, ContentPost item, int i, int j, int k) {
        this.holder = holder;
        this.item = item;
    }

}
