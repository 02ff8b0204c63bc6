/*
 * For each emitted schedule, every entry is checked against today's day, month and year, where the
 * day field holds three dot-separated parts in day, month, year order. The zero-based
 * Calendar.MONTH is translated through MonthTables' month number map before the month is compared.
 * For a matching entry, six "hour:minute" strings are parsed into PrayerTimeSlot values, and
 * updateNextPrayer then works out the current period and pushes it to the adapter.
 */
package app.home.fragment;

import androidx.lifecycle.Observer;

import app.city.model.SchedulePrayerTime;
import app.prayer.ui.state.PrayerTimeSlot;
import app.compass.MonthTables;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/**
 * Finds the schedule entry dated today and replaces fragment.prayerTimes with its six times, then
 * recomputes the next prayer.
 */
public final class PrayerTimesObserver<T> implements Observer {

   public final HomePageFragment fragment;

   @Override
   public void onChanged(Object value) {
       List list = (List) value;
       // The entries are copied into a new list before iterating, so the loop does not walk the
       // emitted list directly.
       ArrayList prayerTimeList = new ArrayList<>();

       for (SchedulePrayerTime time : (List<SchedulePrayerTime>) list) {
           prayerTimeList.add(time);
       }

       Calendar calendar = Calendar.getInstance(Locale.getDefault());

       for (SchedulePrayerTime s : (ArrayList<SchedulePrayerTime>) prayerTimeList) {
           // Each part is parsed with Integer.parseInt, so a leading zero such as "07" gives 7,
           // and a value with fewer than three parts throws IndexOutOfBoundsException.
           String day = StringsKt.split(s.day, new String[]{"."}, false, 0).get(0);
           String month = StringsKt.split(s.day, new String[]{"."}, false, 0).get(1);
           String year = StringsKt.split(s.day, new String[]{"."}, false, 0).get(2);
           // MapsKt.getValue throws NoSuchElementException if the map has no entry for the current
           // month index.
           if (calendar.get(Calendar.DAY_OF_MONTH) == Integer.parseInt(day)
                   && calendar.get(Calendar.YEAR) == Integer.parseInt(year)
                   && ((Number) MapsKt.getValue(MonthTables.companion.getMonthNumbers(),
                           Integer.valueOf(calendar.get(Calendar.MONTH)))).intValue() == Integer.parseInt(month)) {
               // Each time is split on ":" into hour and minute, so "05:42" gives hour 5 and
               // minute 42.
               int hour1 = Integer.parseInt(StringsKt.split(s.fadjrTime, new String[]{":"}, false, 0).get(0));
               int minute1 = Integer.parseInt(StringsKt.split(s.fadjrTime, new String[]{":"}, false, 0).get(1));
               int hour2 = Integer.parseInt(StringsKt.split(s.voshodTime, new String[]{":"}, false, 0).get(0));
               int minute2 = Integer.parseInt(StringsKt.split(s.voshodTime, new String[]{":"}, false, 0).get(1));
               int hour3 = Integer.parseInt(StringsKt.split(s.zuhrTime, new String[]{":"}, false, 0).get(0));
               int minute3 = Integer.parseInt(StringsKt.split(s.zuhrTime, new String[]{":"}, false, 0).get(1));
               int hour4 = Integer.parseInt(StringsKt.split(s.asrTime, new String[]{":"}, false, 0).get(0));
               int minute4 = Integer.parseInt(StringsKt.split(s.asrTime, new String[]{":"}, false, 0).get(1));
               int hour5 = Integer.parseInt(StringsKt.split(s.magribTime, new String[]{":"}, false, 0).get(0));
               int minute5 = Integer.parseInt(StringsKt.split(s.magribTime, new String[]{":"}, false, 0).get(1));
               int hour6 = Integer.parseInt(StringsKt.split(s.ishaTime, new String[]{":"}, false, 0).get(0));
               int minute6 = Integer.parseInt(StringsKt.split(s.ishaTime, new String[]{":"}, false, 0).get(1));
               // The slots are added in the order fadjrTime, voshodTime, zuhrTime, asrTime,
               // magribTime, ishaTime, because updateNextPrayer treats index 0 as the first slot
               // of the day and index 5 as the last.
               fragment.prayerTimes.clear();
               fragment.prayerTimes.add(new PrayerTimeSlot(hour1, minute1, null, 4));
               fragment.prayerTimes.add(new PrayerTimeSlot(hour2, minute2, null, 4));
               fragment.prayerTimes.add(new PrayerTimeSlot(hour3, minute3, null, 4));
               fragment.prayerTimes.add(new PrayerTimeSlot(hour4, minute4, null, 4));
               fragment.prayerTimes.add(new PrayerTimeSlot(hour5, minute5, null, 4));
               fragment.prayerTimes.add(new PrayerTimeSlot(hour6, minute6, null, 4));
               // This runs once per matching entry; if several entries match today, each refills
               // the list and the last one wins.
               fragment.updateNextPrayer();
           }
       }
   }

   public PrayerTimesObserver(HomePageFragment fragment) {
      this.fragment = fragment;
   }
}
