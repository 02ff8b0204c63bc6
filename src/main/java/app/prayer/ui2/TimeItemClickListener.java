/*
 * Handles a tap on a timetable row: when the row's holder carries a listener, it logs the row's
 * MonthTableTime through Timber under the tag ModalBottomSheet; with no listener the tap does
 * nothing.
 */
package app.prayer.ui2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class TimeItemClickListener implements View.OnClickListener {
    public final TimeTableAdapter.TimeViewHolder holder;
    /**
     * The row bound when this listener was made; each bind installs a new listener, so it matches
     * the row currently shown.
     */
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
            MonthTableTime monthTableTime = this.item;
            MonthTableBottomSheet monthTableBottomSheet = (MonthTableBottomSheet) timeTableListener;
            // A null row throws a NullPointerException naming "item" instead of logging.
            if (monthTableTime != null) {
                Timber.tag("ModalBottomSheet").d("wqeqwe 11+ " + monthTableTime);
                return;
            }
            Intrinsics.throwJavaNpe("item");
            throw null;
        }
    }
}
