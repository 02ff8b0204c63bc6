/*
 * Robolectric tests that drive the prayer time screen the way a returning user reaches it, and
 * compare what it shows with the schedule the app stored in its Room database. returningUser seeds
 * the launch preferences and a city row, then opens the screen once so the app loads and stores
 * the schedule. open builds any PrayerTimeActivity and waits until its times are bound. today
 * reads back the stored row for the current date, so each test checks the views against the app's
 * own data rather than against fixed numbers. The tests cover today's times and alarm toggles, the
 * month table sheet with its share flow, and closing that sheet mid-save.
 */
package kz.draleren.ui.main.prayer_time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import app.city.model.SchedulePrayerTime;
import static app.prayer.MonthNamesKt.getMonthNames;
import app.ids.ViewIds;
import app.prayer.ui2.MonthTableTime;
import app.prayer.ui2.TimeTableAdapter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import kz.draleren.AppRule;
import kz.draleren.R;
import kz.draleren.persistence.AppDatabase;
import kz.draleren.ui.main.MainActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 7 and 8: the prayer time screen and its month table, as a returning user opens them. */
@RunWith(RobolectricTestRunner.class)
public class PrayerTimeActivityTest {
  @Rule public AppRule app = new AppRule();

  /** A returning user (language, gender, city Астана) whose prayer time screen has loaded. */
  public static AppDatabase returningUser() {
    Application application = RuntimeEnvironment.getApplication();
    // The file name and keys must match what the app reads at launch; commit() writes
    // synchronously, so the values are on disk before the activity below is built.
    application.getSharedPreferences("kz.classicnamazapp.APP_PREFERENCES", 0).edit()
        .putString("language_key", "ru").putString("pref_gender", "men").commit();
    // Uses the app's own database name, so the row written below lands in the file the app reads;
    // allowMainThreadQueries lets the test thread call the DAO in today().
    AppDatabase db = Room.databaseBuilder(application, AppDatabase.class, AppDatabase.databaseName())
        .allowMainThreadQueries().build();
    // Raw SQL through the open helper writes the city without going through the DAO; pk 1 is the
    // city the app is expected to load times for.
    db.getOpenHelper().getWritableDatabase().execSQL(
        "INSERT INTO blog_city_item (pk, title, lat, lng) VALUES (?, ?, ?, ?)",
        new Object[] {1, "Астана", 51.1694, 71.4491});
    // The screen built here is dropped; it is opened only so the app fetches and stores today's
    // schedule before the caller queries db.
    open(new Intent(application, PrayerTimeActivity.class));
    return db;
  }

  static PrayerTimeActivity open(Intent intent) {
    // setup() runs create, start and resume; the wait afterwards lets asynchronous loading finish,
    // because a non-empty isha time shows the day's times have been bound.
    PrayerTimeActivity screen = Robolectric.buildActivity(PrayerTimeActivity.class, intent).setup().get();
    AppRule.idleUntil(() -> ((TextView) screen.findViewById(ViewIds.ishaTv)).length() > 0);
    return screen;
  }

  public static SchedulePrayerTime today(AppDatabase db) {
    // The dd.MM.yyyy key is the form the schedule's day is stored in; get(0) throws if nothing is
    // stored for today, which fails the test at this point instead of at a later null.
    return db.getDao().getScheduleTime(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date())).get(0);
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  @Test
  public void todaysTimesNextPrayerAndAlarmToggles() {
    AppDatabase db = returningUser();
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The card is clicked only once the home session state has a value, so the click acts on a
    // screen that has finished loading.
    AppRule.idleUntil(() -> home.getSessionManager().state.getValue() != null);
    home.findViewById(ViewIds.card_view_time).performClick();
    // The card click only records a start intent; taking it and building it through open gives the
    // activity exactly that intent and waits for its times.
    PrayerTimeActivity screen = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    View view = screen.getWindow().getDecorView();
    assertEquals("Астана", text(view, ViewIds.city_text_view));
    // The weekday and the date are on separate lines, formatted in the default locale.
    assertEquals(new SimpleDateFormat("EEE\ndd MMMM, yyyy", Locale.getDefault()).format(new Date()),
        text(view, ViewIds.date_text_view));
    SchedulePrayerTime today = today(db);
    String[] times = {today.fadjrTime, today.voshodTime, today.zuhrTime, today.asrTime, today.magribTime, today.ishaTime};
    int[] timeViews = {ViewIds.fadjrTv, ViewIds.voshodTv, ViewIds.zukhrTv, ViewIds.asrTv, ViewIds.magribTv, ViewIds.ishaTv};
    int[] names = {R.string.fadjr, R.string.sunrise, R.string.zuhr, R.string.asr, R.string.maghrib, R.string.isha};
    // Times and now are zero-padded 24-hour "HH:mm" strings, so comparing them as strings gives
    // the same order as comparing the clock times.
    String now = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    // Starts at isha (5): before the first time of the day, the current prayer is still last
    // night's isha. The loop keeps the last index whose time is not after now, e.g. with times
    // 04:30, 06:00, 13:10, 17:00, 19:40, 21:00 and now 14:00, current ends at 2.
    int current = 5;
    for (int i = 0; i < 6; i++) {
      assertEquals(times[i], text(view, timeViews[i]));
      current = times[i].compareTo(now) <= 0 ? i : current;
    }
    for (int i = 0; i < 6; i++) {
      // -1 is the colour int 0xFFFFFFFF, opaque white; exactly the current row must have it.
      assertEquals(i == current, ((TextView) screen.findViewById(timeViews[i])).getCurrentTextColor() == -1);
    }
    // Wraps from isha (5) to fadjr (0) of the next day.
    int next = (current + 1) % 6;
    // The next prayer's name is expected in the view with this id.
    assertEquals(screen.getString(names[next]), text(view, ViewIds.todayHijra));
    // Minutes from now to the next time, plus 1440 and mod 1440 so a wrap past midnight stays
    // positive: now 22:30, next 04:15 gives 255 - 1350 + 1440 = 345.
    int minutes = (Integer.parseInt(times[next].substring(0, 2)) * 60 + Integer.parseInt(times[next].substring(3))
        - Integer.parseInt(now.substring(0, 2)) * 60 - Integer.parseInt(now.substring(3)) + 1440) % 1440;
    long left = ((kz.draleren.util.TimerTextView) screen.findViewById(ViewIds.timerText)).endTime - System.currentTimeMillis();
    // The timer's end instant is compared with the expected gap in whole minutes, since now was
    // taken without seconds.
    assertEquals(minutes, Math.round(left / 60000.0));

    // Alarm options live in this preference file, not in the launch preferences written in
    // returningUser.
    SharedPreferences prefs = screen.getSharedPreferences("ApplicationPreferences", 0);
    View fadjrAlarm = screen.findViewById(ViewIds.fadjrAlarm);
    View sunriseAlarm = screen.findViewById(ViewIds.voshodAlarm);
    assertEquals(View.VISIBLE, fadjrAlarm.getVisibility());
    // Before any click, the fadjr alarm icon shows and the sunrise one is hidden.
    assertEquals(View.INVISIBLE, sunriseAlarm.getVisibility());
    screen.findViewById(ViewIds.first).performClick();
    screen.findViewById(ViewIds.second).performClick();
    // One click on the first row turns fadjr off ("Отключить"); one on the second turns sunrise on
    // as vibration ("Вибрация"). The key sunrinseOption is spelt as the app stores it.
    assertEquals("Отключить", prefs.getString("fadjrOption", null));
    assertEquals(View.INVISIBLE, fadjrAlarm.getVisibility());
    assertEquals("Вибрация", prefs.getString("sunrinseOption", null));
    assertEquals(View.VISIBLE, sunriseAlarm.getVisibility());
    screen.findViewById(ViewIds.first).performClick();
    // Turning fadjr back on stores "Азан 2", not the value it had before it was turned off.
    assertEquals("Азан 2", prefs.getString("fadjrOption", null));
    assertEquals(View.VISIBLE, fadjrAlarm.getVisibility());
  }

  @Test
  public void monthTableShowsChoosesAndSharesMonths() throws Exception {
    AppDatabase db = returningUser();
    PrayerTimeActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), PrayerTimeActivity.class));
    shadowOf(screen).clickMenuItem(R.id.action_calendar);
    AppRule.idleUntil(() -> screen.calendarSheet.getView() != null);
    View sheet = screen.calendarSheet.getView();
    // This adapter is read again after the month changes, so the test expects the sheet to refill
    // it rather than replace it.
    TimeTableAdapter days = (TimeTableAdapter) ((RecyclerView) sheet.findViewById(ViewIds.month_recycler_view)).getAdapter();
    Calendar calendar = Calendar.getInstance();
    // getMonthNames() is indexed like Calendar.MONTH, from 0 for January.
    assertEquals(getMonthNames().get(calendar.get(Calendar.MONTH)), text(sheet, ViewIds.month_choose_tv));
    assertEquals(calendar.getActualMaximum(Calendar.DAY_OF_MONTH), days.getItemCount());
    // Rows are in day order from index 0, so day d is at d - 1.
    MonthTableTime day = days.items.get(calendar.get(Calendar.DAY_OF_MONTH) - 1);
    assertEquals(calendar.get(Calendar.DAY_OF_MONTH), day.day);
    assertEquals(today(db).asrTime, day.asrTime);

    // February (1), or January (0) when the current month is February, so the chosen month always
    // differs from the current one.
    int other = calendar.get(Calendar.MONTH) == 1 ? 0 : 1;
    sheet.findViewById(ViewIds.month_choose).performClick();
    // The month list is a fragment added inside the sheet, so the test waits for it in the sheet's
    // child fragment manager.
    AppRule.idleUntil(() -> screen.calendarSheet.getChildFragmentManager().getFragments().size() > 0);
    RecyclerView months = screen.calendarSheet.getChildFragmentManager().getFragments().get(0).getView()
        .findViewById(ViewIds.lvMainMonth);
    // Child index equals month index only while that row is laid out; rows 0 and 1 are at the top
    // of the list.
    months.getChildAt(other).findViewById(ViewIds.choose_month_bt).performClick();
    // The day is set to 1 before the month so the date cannot roll over: on 31 January, setting
    // February first would give 3 March, and getActualMaximum would count March's days.
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    calendar.set(Calendar.MONTH, other);
    assertEquals(getMonthNames().get(other), text(sheet, ViewIds.month_choose_tv));
    assertEquals(calendar.getActualMaximum(Calendar.DAY_OF_MONTH), days.getItemCount());

    sheet.findViewById(ViewIds.send_table).performClick();
    // The image is written in the background, so the share intent appears only later.
    AppRule.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("image/png", send.getType());
    // Without the read grant the receiving app could not open the content URI.
    assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("kz.draleren.fileprovider", uri.getAuthority());
    // Decoding through the content resolver checks that a real PNG was written behind the URI; a
    // table taller than wide is the expected shape.
    Bitmap png = BitmapFactory.decodeStream(screen.getContentResolver().openInputStream(uri));
    assertTrue(png.getHeight() > png.getWidth());
    // Waiting for the progress bar to hide lets the save finish, so it does not keep running into
    // the next test.
    AppRule.idleUntil(() -> sheet.findViewById(ViewIds.progress_bar).getVisibility() == View.GONE);
  }

  /** Closing the sheet while its table is saved for sharing neither crashes nor shares. */
  @Test
  public void closingTheMonthTableWhileItSavesIsQuiet() throws Exception {
    // Only the side effect is needed: the stored schedule and preferences.
    returningUser();
    PrayerTimeActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), PrayerTimeActivity.class));
    shadowOf(screen).clickMenuItem(R.id.action_calendar);
    AppRule.idleUntil(() -> screen.calendarSheet.getView() != null);
    // Copy-on-write, because the handler may add from a background thread while the test thread
    // reads the list.
    List<Throwable> crashes = new CopyOnWriteArrayList<>();
    // The previous default handler is kept and restored in the finally block, so later tests are
    // not affected.
    Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
      // Only the sheet's own work counts, not what an earlier test left running.
      if (Arrays.toString(e.getStackTrace()).contains("app.prayer.ui2.")) {
        crashes.add(e);
      }
    });
    try {
      // Starts the save and dismisses at once; executePendingTransactions removes the sheet now,
      // before the background work can finish.
      screen.calendarSheet.getView().findViewById(ViewIds.send_table).performClick();
      screen.calendarSheet.dismiss();
      screen.getSupportFragmentManager().executePendingTransactions();
      // About one second of idling the main looper lets callbacks posted by the save run against
      // the dismissed sheet.
      for (int i = 0; i < 50; i++) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
      }
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(handler);
    }
    assertEquals(List.of(), crashes);
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }
}
