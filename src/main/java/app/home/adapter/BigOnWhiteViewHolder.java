package app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.city.model.ContentPost;
import app.ids.ViewIds;
import kz.draleren.R;

/**
 * Large image card on white, with title and description. A tap reports the post through the
 * listener.
 */
public final class BigOnWhiteViewHolder extends BaseItemViewHolder {
    public final e.c.a.k requestManager;
    public final TimeTableAdapter.OnItemClickListener listener;

    public BigOnWhiteViewHolder(View itemView, e.c.a.k requestManager, TimeTableAdapter.OnItemClickListener paramOnItemClickListener) {
        super(itemView);
        this.requestManager = requestManager;
        listener = paramOnItemClickListener;
    }

    @Override
    public void bind(final ContentPost item) {
        e.c.a.k requestManager = this.requestManager;
        // Without a request manager no image is requested, and the view keeps the image it showed
        // before.
        if (requestManager != null) {
            e.c.a.j_2 request = (e.c.a.j_2) requestManager.a(item.image).a(R.drawable.namaz1);
            request.a(e.c.a.o.p.e.c.a());
            e.c.a.j_2 preparedRequest = (e.c.a.j_2) request.a();
            View view = a_4;
            preparedRequest.a((ImageView) view.findViewById(ViewIds.image));
        }

        // Both texts are set on every bind, so a recycled card never shows the previous post's
        // text.
        View view2 = a_4;
        TextView textView = (TextView) view2.findViewById(ViewIds.description_text);
        textView.setText(item.comment);
        view2 = a_4;
        textView = (TextView) view2.findViewById(ViewIds.title_text);
        textView.setText(item.title);
        view2 = a_4;
        ((CardView) view2.findViewById(ViewIds.namaz_card)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TimeTableAdapter.OnItemClickListener onItemClickListener = BigOnWhiteViewHolder.this.listener;
                // Taps are dropped when no listener was given.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(c(), item);
                }
            }
        });
    }
}
