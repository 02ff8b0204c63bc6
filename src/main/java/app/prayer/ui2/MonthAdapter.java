/*
 * Lists month titles from MonthNames as buttons in a RecyclerView and colors each one against the
 * current month and the selected month. The adapter copies the titles once, and onCreateViewHolder
 * hands every new MonthViewHolder the listener, the adapter's selectedMonth at that moment and the
 * shared today Calendar. onBindViewHolder then attaches a MonthClickListener to the button, greys
 * months that lie before the current one and highlights the holder's selected month. Set
 * selectedMonth before the RecyclerView creates holders, because each holder keeps its own copy.
 */
package app.prayer.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.ids.ViewIds;
import app.compass.MonthNames;
import kotlin.jvm.internal.Intrinsics;
import kz.draleren.R;

public final class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MonthPickListener listener;
    /**
     * A separate ArrayList copy of MonthNames.titles(); its size is the row count.
     */
    public List<String> months;
    /**
     * -1 means no month is selected; the value is only read when holders are created.
     */
    public int selectedMonth;
    /**
     * Taken once when the adapter is built, so every row compares against that moment rather than
     * the time of binding.
     */
    public final Calendar today;

    /**
     * Declares no methods; MonthClickListener casts any non-null implementation to
     * MonthDialogFragment.
     */
    public interface MonthPickListener {
    }

    public static final class MonthViewHolder extends RecyclerView.ViewHolder {
        public final MonthPickListener listener;
        /**
         * Per-holder copy of the selected row; MonthClickListener overwrites it with the tapped
         * position.
         */
        public int selectedMonth;
        public final Calendar today;

        public MonthViewHolder(View view, MonthPickListener monthPickListener, int i, Calendar calendar) {
            super(view);
            if (view == null) {
                Intrinsics.throwJavaNpe("itemView");
                throw null;
            } else if (calendar != null) {
                this.listener = monthPickListener;
                this.selectedMonth = i;
                this.today = calendar;
            } else {
                Intrinsics.throwJavaNpe("today");
                throw null;
            }
        }
    }

    public MonthAdapter(MonthPickListener monthPickListener) {
        this.listener = monthPickListener;
        this.months = new ArrayList<>(MonthNames.titles());
        this.today = Calendar.getInstance(Locale.getDefault());
        this.selectedMonth = -1;
    }

    @Override
    public int getItemCount() {
        return this.months.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int i2 = 0;
        if (holder == null) {
            Intrinsics.throwJavaNpe("holder");
            throw null;
        } else if (holder instanceof MonthViewHolder) {
            MonthViewHolder monthViewHolder = (MonthViewHolder) holder;
            String str = (String) this.months.get(i);
            if (str != null) {
                View view = monthViewHolder.itemView;
                ((TextView) view.findViewById(ViewIds.choose_month_bt)).setOnClickListener(new MonthClickListener(monthViewHolder));
                View view2 = monthViewHolder.itemView;
                TextView textView = (TextView) view2.findViewById(ViewIds.choose_month_bt);
                textView.setText(str);
                int c = monthViewHolder.getAdapterPosition();
                // Uses the holder's adapter position, not i; any position outside 0..11, including
                // RecyclerView's -1 for a holder without a position, throws
                // IllegalArgumentException.
                if (!(c < 0 || 11 < c)) {
                    i2 = 1;
                }
                if (i2 == 0) {
                    throw new IllegalArgumentException("month number must be in range 0..11".toString());
                }
                // A fresh Calendar with only field 2 (Calendar.MONTH) replaced keeps today's year,
                // day and time, so later months of the year fall after today and the current month
                // is caught by the explicit month check. Example: today is 15 March (month 2); row
                // 5 becomes 15 June, after today, so black; row 0 becomes 15 January, so
                // month_no_color.
                Calendar instance = Calendar.getInstance(Locale.getDefault());
                instance.set(2, c);
                TextView textView2;
                if (instance.after(monthViewHolder.today) || monthViewHolder.today.get(Calendar.MONTH) == monthViewHolder.getAdapterPosition()) {
                    View view3 = monthViewHolder.itemView;
                    textView2 = (TextView) view3.findViewById(ViewIds.choose_month_bt);
                    // -16777216 is opaque black (0xFF000000) as an ARGB color int.
                    i2 = -16777216;
                } else {
                    View view4 = monthViewHolder.itemView;
                    textView2 = (TextView) view4.findViewById(ViewIds.choose_month_bt);
                    View view5 = monthViewHolder.itemView;
                    i2 = ContextCompat.getColor(view5.getContext(), R.color.month_no_color);
                }
                textView2.setTextColor(i2);
                View view6 = monthViewHolder.itemView;
                TextView textView3 = (TextView) view6.findViewById(ViewIds.choose_month_bt);
                // Clears any highlight a recycled view kept from a previously selected row.
                textView3.setBackground(null);
                // The selected row overrides the past/future color with white text (-1,
                // 0xFFFFFFFF) on the button_background drawable.
                if (monthViewHolder.getAdapterPosition() == monthViewHolder.selectedMonth) {
                    View view7 = monthViewHolder.itemView;
                    ((TextView) view7.findViewById(ViewIds.choose_month_bt)).setTextColor(-1);
                    View view8 = monthViewHolder.itemView;
                    TextView textView4 = (TextView) view8.findViewById(ViewIds.choose_month_bt);
                    View view9 = monthViewHolder.itemView;
                    textView4.setBackground(ContextCompat.getDrawable(view9.getContext(), R.drawable.button_background));
                }
            } else {
                Intrinsics.throwJavaNpe("monthTableTime");
                throw null;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate;
        if (viewGroup == null) {
            Intrinsics.throwJavaNpe("parent");
            throw null;
        }
        inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.month_listview_item, viewGroup, false);
        // Hands the holder the adapter's selectedMonth as it is now; later changes to the adapter
        // field don't reach holders that already exist.
        return new MonthViewHolder(inflate, this.listener, this.selectedMonth, this.today);
    }
}
