/*
 * Click handler that turns a fixed index into a call: 0, 1 and 2 go to the first, second and third
 * triple callbacks. The holder's listener is read on each tap, so a null listener just skips the
 * call.
 */
package app.home.adapter;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class TripleClickListener implements View.OnClickListener {

    @NotNull
    private final TripleActionViewHolder holder;

    public TripleClickListener(int position, Object holder) {
        this.position = position;
        // Passing any holder type other than TripleActionViewHolder makes this cast throw
        // ClassCastException at construction.
        this.holder = (TripleActionViewHolder) holder;
    }

    // Index of the clicked view inside the holder's layout.
    private final int position;

    @Override
    public void onClick(View v) {
        // For example, index 1 set by the second text view calls onTripleSecondClick.
        switch (position){
            case 0:
                TimeTableAdapter.TimeActionListener listener = holder.listener;
                if (listener != null) {
                    listener.onTripleFirstClick();
                }
                break;
            case 1:
                listener = holder.listener;
                if (listener != null) {
                    listener.onTripleSecondClick();
                };
                break;
            case 2:
                listener = holder.listener;
                if (listener != null) {
                    listener.onTripleThirdClick();
                };
                break;
            default:
                // An index outside 0 to 2 makes throw null raise a NullPointerException on the
                // tap.
                throw null;
        }
    }


}
