/*
 * Reacts to each PrayerTimeTypeState emitted for the settings screen in two independent steps.
 * When the state carries a non-empty list of calculation methods, it stores a copy on the
 * activity, refills the activity's ChooseTimeAdapter and checks the row whose id matches the saved
 * "switch_namaz" preference. When it carries a prayer schedule, it looks for today's entry, hands
 * it to AlarmScheduler and closes the activity.
 */
package app.prayer.ui2;

import android.content.SharedPreferences;
import android.util.Log;

import app.compass.MonthTables;
import app.city.model.SchedulePrayerTime;
import app.city.model.TimeNamaz;
import app.notify.AlarmScheduler;
import app.prayer.ui.state.PrayerTimeState;
import app.prayer.state.PrayerTimeTypeState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kz.draleren.ui.main.settings.SettingsTimeChangeActivity;

import androidx.lifecycle.Observer;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class NamazTimesObserver<T> implements Observer<T> {
  public final SettingsTimeChangeActivity activity;

  public NamazTimesObserver(SettingsTimeChangeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(T value) {
    PrayerTimeTypeState prayerTimeTypeState = (PrayerTimeTypeState) value;
    List<TimeNamaz> list;
    PrayerTimeTypeState.PrayerTimeTypeFields fields;
    PrayerTimeState.PrayerTimeFields fields2;
    // Skips the method list when the state, its type fields or the list are null, or the list is
    // empty, leaving the adapter unchanged.
    if (!(prayerTimeTypeState == null || (fields = prayerTimeTypeState.typeFields) == null || (list = fields.getPrayerTimes()) == null || !(!list.isEmpty()))) {
      SharedPreferences sharedPreferences = this.activity.preferences;
      // The stored "switch_namaz" value, default "8", is the id of the method whose row is
      // checked.
      String methodId = sharedPreferences.getString("switch_namaz", "8");
      this.activity.blogList = CollectionsKt.toMutableList(list);
      ArrayList<TimeNamaz> arrayList = new ArrayList<>();
      Iterator<TimeNamaz> it = list.iterator();
      while (it.hasNext()) {
        arrayList.add(it.next());
      }
      Log.e("wqeqweqwe", "qwdqweqwe + " + arrayList);
      ChooseTimeAdapter chooseTimeAdapter = this.activity.recyclerAdapter;
      chooseTimeAdapter.items.clear();
      int checkedRow = -1;
      // The loop does not stop at a match, so with duplicate ids the last matching row wins; with
      // no match checkedRow stays -1 and no row shows a mark.
      for (int row = 0; row < arrayList.size(); row++) {
        if (arrayList.get(row).id.equals(methodId)) {
          checkedRow = row;
        }
      }
      // Setting the position before notifyDataSetChanged means the rebind already shows the right
      // mark.
      chooseTimeAdapter.selectedPosition = checkedRow;
      chooseTimeAdapter.items.addAll(arrayList);
      chooseTimeAdapter.notifyDataSetChanged();
    }
    if (!(prayerTimeTypeState == null || (fields2 = prayerTimeTypeState.timeFields) == null)) {
      List<SchedulePrayerTime> prayerTimes = fields2.prayerTimes;
      if (prayerTimes != null) {
        ArrayList<SchedulePrayerTime> prayerTimesList = new ArrayList<>();
        for (SchedulePrayerTime t : prayerTimes) {
          prayerTimesList.add(t);
        }
        Calendar instance = Calendar.getInstance(Locale.getDefault());
        Iterator<SchedulePrayerTime> it2 = prayerTimesList.iterator();
        while (it2.hasNext()) {
          SchedulePrayerTime i = it2.next();
          // day is stored as "dd.MM.yyyy"
          String parseDay = StringsKt.split(i.day, new String[]{"."}, false, 0).get(0);
          String parseMonth = StringsKt.split(i.day, new String[]{"."}, false, 0).get(1);
          String parseYear = StringsKt.split(i.day, new String[]{"."}, false, 0).get(2);
          // Calendar.MONTH is zero-based, so it is mapped through MonthTables' month numbers
          // before comparing with the parsed month; getValue throws if the map lacks that key.
          // Each day string needs three numeric parts, or split or parseInt throws.
          if (instance.get(Calendar.DAY_OF_MONTH) == Integer.parseInt(parseDay) && instance.get(Calendar.YEAR) == Integer.parseInt(parseYear) && MapsKt.getValue(MonthTables.companion.getMonthNumbers(), instance.get(Calendar.MONTH)) == Integer.parseInt(parseMonth)) {
            AlarmScheduler alarmScheduler = AlarmScheduler.INSTANCE;
            // The loop keeps running after finish, so every entry dated today is scheduled.
            alarmScheduler.scheduleAll(i, this.activity);
            this.activity.finish();
          }
        }
      }
    }
  }
}
