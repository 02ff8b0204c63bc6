/*
 * Holder for a row that shows nothing: bind leaves the view untouched, and ItemClickListener reads
 * the stored listener when a click arrives.
 */
package app.home.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import app.city.model.ContentPost;
import app.home.adapter.TimeTableAdapter.OnItemClickListener;

public final class EmptyViewHolder extends BaseItemViewHolder {


    public final OnItemClickListener listener;

    public EmptyViewHolder(@NonNull View itemView, OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(ContentPost item) {

    }
}
