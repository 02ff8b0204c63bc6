/*
 * Checks the alarms AlarmScheduler sets for a day's prayer times, the notification a fired alarm
 * posts, and the alarm for the same prayer on the next day. Each test takes a returning user's
 * database and today's schedule, moves the local clock by replacing the default time zone,
 * schedules, idles the main looper and reads the alarms from the ShadowAlarmManager. The default
 * zone is shared JVM state, so the @After resets it for the tests that follow.
 */
package kz.draleren.notify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import app.city.model.SchedulePrayerTime;
import app.notify.AlarmScheduler;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import kz.draleren.AppRule;
import kz.draleren.R;
import kz.draleren.persistence.AppDatabase;
import kz.draleren.ui.main.prayer_time.PrayerTimeActivityTest;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** Job 9: the day's alarms, the notification of a fired alarm and the next day's alarm. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
  @Rule public AppRule app = new AppRule();
  private final Application application = RuntimeEnvironment.getApplication();
  private final ShadowAlarmManager alarms = shadowOf((AlarmManager) application.getSystemService(Context.ALARM_SERVICE));
  private final NotificationManager notifications = application.getSystemService(NotificationManager.class);

  @After
  public void realClock() {
    TimeZone.setDefault(null);
  }

  /** Sets the device's local time to the day and "HH:mm" plus seconds, through the default zone. */
  private static void clock(String day, String time, int seconds) throws ParseException {
    SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm");
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    long wall = format.parse(day + " " + time).getTime() + seconds * 1000L;
    TimeZone.setDefault(new SimpleTimeZone((int) (wall - System.currentTimeMillis()), "clock"));
  }

  /**
   * Parses in the current default zone, so after clock it gives the epoch instant at which local
   * time shows that day and minute.
   */
  private static long at(String day, String time) throws ParseException {
    return new SimpleDateFormat("dd.MM.yyyy HH:mm").parse(day + " " + time).getTime();
  }

  private List<Long> triggers() {
    List<Long> triggers = new ArrayList<>();
    for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
      triggers.add(alarm.getTriggerAtMs());
    }
    return triggers;
  }

  @Test
  public void alarmsAheadNotifyAndSetTheNextDay() throws Exception {
    AppDatabase db = PrayerTimeActivityTest.returningUser();
    SchedulePrayerTime today = PrayerTimeActivityTest.today(db);
    // Thirty seconds before zuhr, zuhr and the three later prayers are still ahead, so exactly
    // those four alarms are expected, in that order.
    clock(today.day, today.zuhrTime, -30);
    AlarmScheduler.INSTANCE.scheduleAll(today, application);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList(at(today.day, today.zuhrTime), at(today.day, today.asrTime),
        at(today.day, today.magribTime), at(today.day, today.ishaTime)), triggers());

    // Five seconds after zuhr the first alarm, zuhr's, is fired as if it were due.
    clock(today.day, today.zuhrTime, 5);
    alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
    shadowOf(Looper.getMainLooper()).idle();
    Notification notification = shadowOf(notifications).getAllNotifications().get(0);
    assertEquals("Зухр", notification.extras.getString(Notification.EXTRA_TITLE));
    // The sound is read from the notification's channel, which holds it, and compared with the
    // azan1 raw resource URI.
    assertEquals(Uri.parse("android.resource://kz.draleren/" + R.raw.azan1),
        notifications.getNotificationChannel(notification.getChannelId()).getSound());
    // Adding 86400000 ms (one day) to today's zuhr instant and formatting it in the shifted zone
    // gives tomorrow's date string, the key the dao is queried with.
    String tomorrow = new SimpleDateFormat("dd.MM.yyyy").format(at(today.day, today.zuhrTime) + 86400000L);
    long next = at(tomorrow, db.getDao().getScheduleTime(tomorrow).get(0).zuhrTime);
    // The next day's alarm shows up only after background work, so the test polls for its exact
    // trigger time.
    AppRule.idleUntil(() -> triggers().contains(next));
  }

  @Test
  public void chosenSoundSwitchAndTimeDecideTheNotificationNotTheNextDay() throws Exception {
    AppDatabase db = PrayerTimeActivityTest.returningUser();
    SchedulePrayerTime today = PrayerTimeActivityTest.today(db);
    // Thirty seconds before isha, only isha's alarm is ahead, so get(0) below is isha.
    clock(today.day, today.ishaTime, -30);
    AlarmScheduler.INSTANCE.scheduleAll(today, application);
    shadowOf(Looper.getMainLooper()).idle();
    ScheduledAlarm isha = alarms.getScheduledAlarms().get(0);
    SharedPreferences prefs = application.getSharedPreferences("ApplicationPreferences", 0);
    String tomorrow = new SimpleDateFormat("dd.MM.yyyy").format(at(today.day, today.ishaTime) + 86400000L);
    String tomorrowIsha = db.getDao().getScheduleTime(tomorrow).get(0).ishaTime;
    // Each case is {ishaOption, minutes late, switch, expected channel sound}. null expects no
    // notification, "" expects a notification whose channel has no sound, and any other value is
    // the suffix of the raw resource URI. So "Отключить", "Азан 1" when three minutes late, and
    // "Азан 1" with the switch off all expect nothing.
    Object[][] cases = {{"Отключить", 0, true, null}, {"Азан 1", 3, true, null}, {"Азан 1", 0, false, null},
        {"Вибрация", 0, true, ""}, {"Без звука", 0, true, ""}, {"Азан 2", 0, true, "/" + R.raw.azan2}};
    for (Object[] c : cases) {
      prefs.edit().putString("ishaOption", (String) c[0]).putBoolean("switch", (Boolean) c[2]).commit();
      // Example: the second case's 3 minutes give 5 + 180 = 185 seconds after isha.
      clock(today.day, today.ishaTime, 5 + 60 * (Integer) c[1]);
      // Cleared so that the posted list holds only this case's notification.
      notifications.cancelAll();
      // The same isha PendingIntent is sent again for each case instead of scheduling anew.
      isha.operation.send();
      shadowOf(Looper.getMainLooper()).idle();
      List<Notification> posted = shadowOf(notifications).getAllNotifications();
      // The message names the case, so a failure shows which option, delay and switch it was.
      assertEquals(c[0] + " " + c[1] + " " + c[2], c[3] == null ? 0 : 1, posted.size());
      // Tomorrow's alarm is set whether a notification was posted or not.
      long next = at(tomorrow, tomorrowIsha);
      AppRule.idleUntil(() -> triggers().contains(next));
      // Cancels tomorrow's alarm so that the next case's wait must see one newly set by its own
      // run, not this one.
      application.getSystemService(AlarmManager.class).cancel(alarms.getScheduledAlarms().stream()
          .filter(alarm -> alarm.getTriggerAtMs() == next).findFirst().get().operation);
      if (c[3] != null) {
        NotificationChannel channel = notifications.getNotificationChannel(posted.get(0).getChannelId());
        assertEquals(c[3].equals("") ? null : Uri.parse("android.resource://kz.draleren" + c[3]), channel.getSound());
        // Only "Без звука" expects a channel without vibration; "Вибрация" and "Азан 2" expect it
        // to vibrate.
        assertEquals(!c[0].equals("Без звука"), channel.shouldVibrate());
      }
    }
  }
}
