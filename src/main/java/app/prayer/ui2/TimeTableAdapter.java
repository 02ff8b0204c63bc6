/*
 * Shows one row per MonthTableTime of a month timetable in a RecyclerView. updateItems swaps in a
 * copy of the rows together with the month number they belong to and rebinds everything. Each bind
 * resets the row to black text with the today dot hidden, and only when that month number equals
 * the one MonthTables maps the current Calendar month to does it show the dot on today's day and
 * grey the days before it. The day number and six time strings are then written into the row, and
 * a TimeItemClickListener is attached for taps.
 */
package app.prayer.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.compass.MonthTables;
import app.ids.ViewIds;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kz.draleren.R;

public final class TimeTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final TimeTableListener listener;
    /**
     * A copy owned by the adapter; bind positions index straight into it.
     */
    public List<MonthTableTime> items;
    /**
     * Month number of items, compared with the values of the MonthTables month map; 1 until
     * updateItems sets it.
     */
    public int selectedMonth;

    public static final class TimeViewHolder extends RecyclerView.ViewHolder {
        public final TimeTableListener listener;

        public TimeViewHolder(View view, TimeTableListener timeTableListener) {
            super(view);
            if (view == null) {
                Intrinsics.throwJavaNpe("itemView");
                throw null;
            }
            this.listener = timeTableListener;
        }
    }

    /**
     * Declares no methods; TimeItemClickListener casts any non-null implementation to
     * MonthTableBottomSheet.
     */
    public interface TimeTableListener {
    }

    public TimeTableAdapter(TimeTableListener timeTableListener) {
        this.listener = timeTableListener;
        this.items = new ArrayList<>();
        this.selectedMonth = 1;
    }

    /**
     * Copies list so later edits by the caller don't change the rows shown; a null list throws a
     * NullPointerException naming cityList. notifyDataSetChanged rebinds all rows, so the new
     * month number reaches every row.
     */
    public final void updateItems(List<MonthTableTime> list, int i) {
        if (list != null) {
            this.items = new ArrayList<>(list);
            this.selectedMonth = i;
            notifyDataSetChanged();
            return;
        }
        Intrinsics.throwJavaNpe("cityList");
        throw null;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int i2 = 0;
        if (holder == null) {
            Intrinsics.throwJavaNpe("holder");
            throw null;
        } else if (holder instanceof TimeViewHolder) {
            TimeViewHolder timeViewHolder = (TimeViewHolder) holder;
            MonthTableTime monthTableTime = (MonthTableTime) this.items.get(i);
            int i3 = this.selectedMonth;
            if (monthTableTime != null) {
                View view = timeViewHolder.itemView;
                // A new listener per bind ties the tap to the row now shown in this recycled view.
                view.setOnClickListener(new TimeItemClickListener(timeViewHolder, monthTableTime, i3));
                // Read on every bind, so the highlight follows the current date.
                Calendar instance = Calendar.getInstance(Locale.getDefault());
                // A recycled row starts from the plain look: no today dot, black text.
                ((ImageView) view.findViewById(ViewIds.point_today)).setVisibility(View.INVISIBLE);
                int plainColor = ContextCompat.getColor(view.getContext(), R.color.black);
                ((TextView) view.findViewById(ViewIds.day_of_day)).setTextColor(plainColor);
                ((TextView) view.findViewById(ViewIds.day_fadjr)).setTextColor(plainColor);
                ((TextView) view.findViewById(ViewIds.day_voshod)).setTextColor(plainColor);
                ((TextView) view.findViewById(ViewIds.day_zuhr)).setTextColor(plainColor);
                ((TextView) view.findViewById(ViewIds.day_asr)).setTextColor(plainColor);
                ((TextView) view.findViewById(ViewIds.day_magrib)).setTextColor(plainColor);
                ((TextView) view.findViewById(ViewIds.day_isha)).setTextColor(plainColor);
                // getValue throws NoSuchElementException if the map has no entry for the current
                // Calendar.MONTH. Example: in March Calendar.MONTH is 2, and the highlight applies
                // only if the map's value for 2 equals selectedMonth.
                if (MapsKt.getValue(MonthTables.companion.getMonthNumbers(), instance.get(Calendar.MONTH)) == i3) {
                    ImageView imageView;
                    int i4;
                    // Field 5 is Calendar.DAY_OF_MONTH; visibility 0 is VISIBLE and 4 is
                    // INVISIBLE, which keeps the dot's space in the layout.
                    if (instance.get(5) == monthTableTime.day) {
                        imageView = (ImageView) view.findViewById(ViewIds.point_today);
                        i4 = 0;
                    } else {
                        imageView = (ImageView) view.findViewById(ViewIds.point_today);
                        i4 = 4;
                    }
                    imageView.setVisibility(i4);
                    // Example with today the 15th: day 14 is grey, day 15 is black with the dot,
                    // day 16 is black.
                    if (monthTableTime.day < instance.get(5)) {
                        i2 = ContextCompat.getColor(view.getContext(), R.color.greyyy);
                    } else {
                        i2 = ContextCompat.getColor(view.getContext(), R.color.black);
                    }
                    ((TextView) view.findViewById(ViewIds.day_of_day)).setTextColor(i2);
                    ((TextView) view.findViewById(ViewIds.day_fadjr)).setTextColor(i2);
                    ((TextView) view.findViewById(ViewIds.day_voshod)).setTextColor(i2);
                    ((TextView) view.findViewById(ViewIds.day_zuhr)).setTextColor(i2);
                    ((TextView) view.findViewById(ViewIds.day_asr)).setTextColor(i2);
                    ((TextView) view.findViewById(ViewIds.day_magrib)).setTextColor(i2);
                    ((TextView) view.findViewById(ViewIds.day_isha)).setTextColor(i2);
                }
                // Texts are set after the colors; the day is shown as a plain decimal number.
                TextView textView = (TextView) view.findViewById(ViewIds.day_of_day);
                textView.setText(String.valueOf(monthTableTime.day));
                TextView textView1 = (TextView) view.findViewById(ViewIds.day_fadjr);
                textView1.setText(monthTableTime.getFadjrTime());
                TextView textView2 = (TextView) view.findViewById(ViewIds.day_voshod);
                textView2.setText(monthTableTime.getVoshodTime());
                TextView textView3 = (TextView) view.findViewById(ViewIds.day_zuhr);
                textView3.setText(monthTableTime.getZuhrTime());
                TextView textView4 = (TextView) view.findViewById(ViewIds.day_asr);
                textView4.setText(monthTableTime.getAsrTime());
                TextView textView5 = (TextView) view.findViewById(ViewIds.day_magrib);
                textView5.setText(monthTableTime.getMagribTime());
                TextView textView6 = (TextView) view.findViewById(ViewIds.day_isha);
                textView6.setText(monthTableTime.getIshaTime());
                return;
            }
            Intrinsics.throwJavaNpe("monthTableTime");
            throw null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            Intrinsics.throwJavaNpe("parent");
            throw null;
        }
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.time_view_recycler_view_item, viewGroup, false);
        // Every holder shares the adapter's listener.
        return new TimeViewHolder(inflate, this.listener);
    }
}
