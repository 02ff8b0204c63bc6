/*
 * Abstract RecyclerView row holder; each subclass's bind is called with the row's ContentPost
 * whenever the row is shown or reused.
 */
package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import app.city.model.ContentPost;

public abstract class BaseItemViewHolder extends RecyclerView.ViewHolder {

    public BaseItemViewHolder(@NotNull View itemView) {
        super(itemView);
    }

    /**
     * Binds data to this ViewHolder
     */
    public abstract void bind(@NotNull ContentPost item);
}
