/*
 * Click handler that turns a fixed index into a call: 0 goes to the first pair callback and 1 to
 * the second. The holder's listener is read on each tap, not when the handler is built.
 */
package app.home.adapter;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class PairClickListener implements View.OnClickListener {

    @NotNull
    private final PairActionViewHolder holder;

    public PairClickListener(int position, Object holder) {
        this.position = position;
        // Passing any holder type other than PairActionViewHolder makes this cast throw
        // ClassCastException at construction.
        this.holder = (PairActionViewHolder) holder;
    }

    // Index of the clicked view inside the holder's layout.
    private final int position;

    @Override
    public void onClick(View v) {
        // For example, index 0 set by the first text view calls onPairFirstClick.
        switch (position){
            case 0:
                TimeTableAdapter.TimeActionListener listener = holder.listener;
                if (listener != null) {
                    listener.onPairFirstClick();
                }
                break;
            case 1:
                listener = holder.listener;
                if (listener != null) {
                    listener.onPairSecondClick();
                };
                break;
            default:
                // An index other than 0 or 1 makes throw null raise a NullPointerException on the
                // tap.
                throw null;
        }
    }


}
