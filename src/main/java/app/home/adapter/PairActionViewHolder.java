/*
 * Row holder that gives its two text views PairClickListener instances with indexes 0 and 1, so a
 * tap reaches the matching pair callback of the stored listener.
 */
package app.home.adapter;

import android.view.View;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import app.city.model.ContentPost;
import app.ids.ViewIds;

public final class PairActionViewHolder extends BaseItemViewHolder {

    /**
     * May be null; the click listeners check it on every tap and then do nothing.
     */
    public final TimeTableAdapter.TimeActionListener listener;

    public PairActionViewHolder(View itemView, TimeTableAdapter.TimeActionListener listener ) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(@NotNull ContentPost item) {

        View itemView = this.itemView;
        TextView textview = itemView.findViewById(ViewIds.textView);
        // The post is not read, and each bind replaces the click listeners left from the row's
        // earlier use.
        textview.setOnClickListener(new PairClickListener(0,this));

        TextView textview2 = itemView.findViewById(ViewIds.textView2);
        textview2.setOnClickListener(new PairClickListener(1,this));
    }

}
