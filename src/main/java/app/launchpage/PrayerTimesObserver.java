/*
 * Handles each BriroLorData view state of the launch page in two independent passes. The first
 * stores a non-empty city list in the session and opens the city chooser, but only when the list's
 * size differs from the count kept in the activity's selectedIndex. The second copies the
 * prayer-time schedule and looks for the entry dated today. For each match it schedules that
 * entry's alarms and sends the activity back to the launcher. A null state does nothing.
 */
package app.launchpage;

import app.brirolor.data.BriroLorData;
import app.city.model.ContentCity;
import app.city.model.SchedulePrayerTime;
import app.compass.MonthTables;
import app.notify.AlarmScheduler;
import app.prayer.ui.state.PrayerTimeState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kz.draleren.ui.main.launchpage.LocationLaunchPageActivity;

import androidx.lifecycle.Observer;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class PrayerTimesObserver<T> implements Observer<T> {
    public final LocationLaunchPageActivity activity;

    public PrayerTimesObserver(LocationLaunchPageActivity locationLaunchPageActivity) {
        this.activity = locationLaunchPageActivity;
    }

    @Override
    public void onChanged(Object o) {
        BriroLorData briroLorViewState = (BriroLorData) o;
        if (briroLorViewState != null) {
            BriroLorData.BriroLorFields briroLorFields = briroLorViewState.briroLorFields;
            if (briroLorFields != null) {
                List<ContentCity> blogList = briroLorFields.getBlogList();
                if (blogList != null && !blogList.isEmpty()) {
                    int size = blogList.size();
                    LocationLaunchPageActivity locationLaunchPageActivity = this.activity;
                    // A changed city count stores the new list and asks the user to choose a city.
                    if (size != locationLaunchPageActivity.selectedIndex) {
                        // Recording the size means a later list of the same length does not reopen
                        // the chooser: 12 cities then 12 again opens it once, while 12 then 13
                        // opens it twice.
                        locationLaunchPageActivity.selectedIndex = blogList.size();
                        ArrayList<ContentCity> arrayList = new ArrayList<>();
                        for (ContentCity contentCity : blogList) {
                            arrayList.add(contentCity);
                        }
                        this.activity.getSessionManager().setContentCityList(arrayList);
                        this.activity.showCityChooseDialog();
                    }
                }
            }
        }
        if (briroLorViewState != null) {
            PrayerTimeState.PrayerTimeFields prayerTimeFields = briroLorViewState.fields;
            if (prayerTimeFields != null) {
                List<SchedulePrayerTime> prayerTimes = prayerTimeFields.prayerTimes;
                if (prayerTimes != null) {
                    ArrayList arrayList = new ArrayList<>();
                    for (SchedulePrayerTime schedulePrayerTime : prayerTimes) {
                        arrayList.add(schedulePrayerTime);
                    }
                    // Current date and time in the default locale.
                    Calendar instance = Calendar.getInstance(Locale.getDefault());
                    // Schedules the entry whose "day.month.year" date is today.
                    for (SchedulePrayerTime schedulePrayerTime : (ArrayList<SchedulePrayerTime>) arrayList) {
                        // Splits day on dots into day, month and year parts; fewer than three
                        // parts throws IndexOutOfBoundsException, and a non-numeric part throws
                        // NumberFormatException at parseInt.
                        String str = StringsKt.split(schedulePrayerTime.day, new String[]{"."}, false, 0).get(0);
                        String str2 = StringsKt.split(schedulePrayerTime.day, new String[]{"."}, false, 0).get(1);
                        String str3 = StringsKt.split(schedulePrayerTime.day, new String[]{"."}, false, 0).get(2);
                        // Field 5 is DAY_OF_MONTH and 1 is YEAR. The zero-based Calendar.MONTH
                        // goes through MonthTables' month-number map before the comparison, and
                        // getValue throws NoSuchElementException if the map has no such key.
                        if (instance.get(5) == Integer.parseInt(str) && instance.get(1) == Integer.parseInt(str3)
                                && MapsKt.getValue(MonthTables.companion.getMonthNumbers(), instance.get(Calendar.MONTH))
                                == Integer.parseInt(str2)) {
                            AlarmScheduler alarmScheduler = AlarmScheduler.INSTANCE;
                            alarmScheduler.scheduleAll(schedulePrayerTime, this.activity);
                            LocationLaunchPageActivity.returnToLauncher(this.activity);
                        }
                    }
                }
            }
        }
    }
}
