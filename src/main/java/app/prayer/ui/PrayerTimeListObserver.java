/*
 * Observer for the prayer schedule list. Each change copies the list into a Bundle under
 * "timeList" and sets it as the arguments of the activity's calendar sheet. It then scans the
 * entries for the one dated today and writes its six prayer times into the activity's cached text
 * views.
 */
package app.prayer.ui;

import android.os.Bundle;
import android.widget.TextView;

import app.city.model.SchedulePrayerTime;
import app.compass.MonthTables;
import app.ids.ViewIds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kz.draleren.ui.main.prayer_time.PrayerTimeActivity;

import androidx.lifecycle.Observer;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class PrayerTimeListObserver<T> implements Observer<T> {
    public final PrayerTimeActivity activity;
    public PrayerTimeListObserver(PrayerTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T value) {

        // Elements must be SchedulePrayerTime; any other element type fails with
        // ClassCastException when dataList is filled.
        @SuppressWarnings("unchecked")
        List it = (List) value;
        Bundle bundle = new Bundle();


        // Copying into a new ArrayList gives putParcelableArrayList the ArrayList type it
        // requires.
        bundle.putParcelableArrayList("timeList", new ArrayList<>(it));
        // The arguments are set before the scan, so the sheet gets the list even when no entry
        // matches today.
        this.activity.calendarSheet.setArguments(bundle);

        ArrayList<SchedulePrayerTime> dataList = new ArrayList<>();
        for (Object t2 : it) {
            dataList.add((SchedulePrayerTime) t2);
        }


        // Read once, so every entry is compared against the same moment.
        final Calendar mCalendar = Calendar.getInstance(Locale.getDefault());

        // Show the times of the entry whose "day.month.year" date is today
        for (SchedulePrayerTime itemPrayer : dataList) {

            // A limit of 0 places no cap on the number of parts. A day string with fewer than
            // three parts makes the get calls below throw IndexOutOfBoundsException.
            final List dateSplitList = StringsKt.split(itemPrayer.day, new String[]{"."},
                    false, 0);


            final String monthFromDb = (String) dateSplitList.get(1);
            final String dayFromDb = (String) dateSplitList.get(0);
            final String yearFromDb = (String) dateSplitList.get(2);

            // Calendar counts months from 0, so the month index goes through the MonthTables map
            // before it is compared with the middle field. getValue throws NoSuchElementException
            // if the index is missing, and parseInt throws NumberFormatException on a non-numeric
            // part.
            if ((mCalendar.get(Calendar.DAY_OF_MONTH) == Integer.parseInt(dayFromDb))
                    && (mCalendar.get(Calendar.YEAR) == Integer.parseInt(yearFromDb))
                    && ((Number) MapsKt.getValue(MonthTables.companion.getMonthNumbers(),
                    Integer.valueOf(mCalendar.get(Calendar.MONTH)))).intValue()
                    == Integer.parseInt(monthFromDb)) {

                // If several entries match today, each one overwrites the views and the last match
                // stays shown.
                TextView fadjr_tv = (TextView) this.activity.getCachedView(ViewIds.fadjrTv);
                fadjr_tv.setText(itemPrayer.fadjrTime);

                TextView voshod_tv = (TextView) this.activity.getCachedView(ViewIds.voshodTv);
                voshod_tv.setText(itemPrayer.voshodTime);

                TextView zukhr_tv = (TextView) this.activity.getCachedView(ViewIds.zukhrTv);
                zukhr_tv.setText(itemPrayer.zuhrTime);

                TextView asr_tv = (TextView) this.activity.getCachedView(ViewIds.asrTv);
                asr_tv.setText(itemPrayer.asrTime);
                TextView magrib_tv = (TextView) this.activity.getCachedView(ViewIds.magribTv);
                magrib_tv.setText(itemPrayer.magribTime);

                TextView isha_tv = (TextView) this.activity.getCachedView(ViewIds.ishaTv);
                isha_tv.setText(itemPrayer.ishaTime);
            }
        }

    }
}
