/*
 * Holder whose bind ignores the post and makes the textView element clickable; each click calls
 * onTimeAction on the time action listener, or does nothing when that listener is null.
 */
package app.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ids.ViewIds;
import app.city.model.ContentPost;
import app.home.adapter.TimeTableAdapter.TimeActionListener;

public final class TextViewHolder extends BaseItemViewHolder {
    public final TimeActionListener listener;


    public TextViewHolder(@NonNull View itemView, TimeActionListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(ContentPost item) {


        ((TextView) itemView.findViewById(ViewIds.textView)).setOnClickListener(view -> {

            if (listener != null) {

                listener.onTimeAction();
            }
        });
    }
}
