/*
 * Row holder that gives its three text views TripleClickListener instances with indexes 0, 1 and
 * 2, so a tap reaches the matching triple callback of the stored listener. The layout must contain
 * all three ids.
 */
package app.home.adapter;

import android.view.View;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import app.city.model.ContentPost;
import app.ids.ViewIds;

public final class TripleActionViewHolder extends BaseItemViewHolder {

    /**
     * May be null; the click listeners check it on every tap and then do nothing.
     */
    public final TimeTableAdapter.TimeActionListener listener;

    public TripleActionViewHolder(View itemView, TimeTableAdapter.TimeActionListener listener ) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(@NotNull ContentPost item) {

           View itemView = this.itemView;
           TextView textview = itemView.findViewById(ViewIds.textView);
           // The post is not read, and each bind replaces the click listeners left from the row's
           // earlier use.
           textview.setOnClickListener(new TripleClickListener(0,this));

           TextView textview2 = itemView.findViewById(ViewIds.textView2);
           textview2.setOnClickListener(new TripleClickListener(1,this));

           // If the layout lacks this id, findViewById returns null and this bind throws.
           TextView textview3= itemView.findViewById(ViewIds.textView3);
            textview3.setOnClickListener(new TripleClickListener(2,this));



    }

}
