/*
 * Handles a tap on a month button: stores the tapped position as that holder's selectedMonth and,
 * when a listener is set, casts it to MonthDialogFragment, sets the MonthTableBottomSheet's
 * currentMonth, asks it to show the month and dismisses the dialog.
 */
package app.prayer.ui2;

import android.view.View;

public final class MonthClickListener implements View.OnClickListener {
    public final MonthAdapter.MonthViewHolder viewHolder;

    public MonthClickListener(MonthAdapter.MonthViewHolder monthViewHolder) {
        this.viewHolder = monthViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.viewHolder.selectedMonth = this.viewHolder.getAdapterPosition();
        MonthAdapter.MonthPickListener monthPickListener = this.viewHolder.listener;
        if (monthPickListener != null) {
            int c = this.viewHolder.getAdapterPosition();
            MonthDialogFragment monthDialogFragment = (MonthDialogFragment) monthPickListener;
            MonthTableBottomSheet monthTableBottomSheet = (MonthTableBottomSheet) monthDialogFragment.interaction;
            monthTableBottomSheet.currentMonth = c;
            // showMonth takes a 1-based number while currentMonth stays 0-based: row 0 stores 0
            // and shows month 1.
            monthTableBottomSheet.showMonth(c + 1);
            monthDialogFragment.dismiss();
        }
    }
}
