package app.prayer.ui2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import u.a.a;

/**
 * Click handler for one day row. It keeps the holder and the MonthTableTime bound with it.
 */
public final class TimeItemClickListener implements View.OnClickListener {
    public final TimeTableAdapter.TimeViewHolder holder;
    public final MonthTableTime item;

    public TimeItemClickListener(TimeTableAdapter.TimeViewHolder timeViewHolder, MonthTableTime monthTableTime, int i) {
        this.holder = timeViewHolder;
        this.item = monthTableTime;
    }

    @Override
    public final void onClick(View view) {
        TimeTableAdapter.TimeViewHolder timeViewHolder = this.holder;
        TimeTableAdapter.TimeTableListener timeTableListener = timeViewHolder.listener;
        if (timeTableListener != null) {
            timeViewHolder.c();
            MonthTableTime monthTableTime = this.item;
            // Requires the listener to be a MonthTableBottomSheet; otherwise the cast throws
            // ClassCastException.
            MonthTableBottomSheet monthTableBottomSheet = (MonthTableBottomSheet) timeTableListener;
            if (monthTableTime != null) {
                // The only effect of the click: the item's toString text goes under the tag
                // "ModalBottomSheet". A null item throws instead.
                a.c.b("ModalBottomSheet", "wqeqwe 11+ " + monthTableTime);
                return;
            }
            Intrinsics.a("item");
            throw null;
        }
    }
}
