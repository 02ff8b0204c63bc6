/*
 * Tests the home page a returning user sees after MainActivity is built from ReturningUser.open.
 * The tests check the order of posts and cards, the next-prayer label and its live countdown, the
 * screen each row opens, a prayer card rebound after its time has passed, and the posts kept on
 * disk while the server is stopped. Each test reads the adapter's current list through types().
 * Each started intent is read through pks() or url(), which reduce rows and intents to plain
 * values for assertEquals.
 */
package kz.draleren.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.city.model.ContentPost;
import app.city.model.SchedulePrayerTime;
import app.home.fragment.HomePageFragment;
import app.home.adapter.TimeTableAdapter;
import app.ids.ViewIds;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;
import kz.draleren.AppRule;
import kz.draleren.R;
import kz.draleren.ui.main.MainActivity;
import kz.draleren.ui.main.ReturningUser;
import kz.draleren.ui.main.lorvivo.LorvivoActivity;
import kz.draleren.ui.main.prayer_map.PrayerMapActivity;
import kz.draleren.ui.main.prayer_time.PrayerTimeActivity;
import kz.draleren.util.TimerTextView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the home page of a returning user: posts, the four cards, the next prayer, the taps. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
  /**
   * The rule also exposes app.server, which the offline test stops before the activity loads.
   */
  @Rule public AppRule app = new AppRule();

  /**
   * The labels start at voshod, one step behind the six times below, which start at fadjr, so the
   * label for time index next sits at (next + 5) % 6.
   */
  static final int[] LABELS = {R.string.before_voshod, R.string.before_zuhr, R.string.before_asr,
      R.string.before_magrib, R.string.before_isha, R.string.before_fadjr};

  @Test
  public void postsCardsNextPrayerAndTaps() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class, ReturningUser.open("ru", "men")).setup().get();
    RecyclerView list = ReturningUser.homeList(main);
    // Top-level Russian posts for men by sort, the cards at sorts 0, 4, 10 and 20.
    assertEquals(List.of(-10, 1, 4, 7, -11, 12, 15, 18, 19, -12, -13), types(list));

    // The next prayer: the first of today's six times after now, fadjr after isha.
    String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
    SchedulePrayerTime day = ReturningUser.session.getPrayerTimes().getValue().stream()
        .filter(t -> t.day.equals(today)).findFirst().get();
    List<LocalTime> times = new ArrayList<>();
    for (String time : new String[] {day.fadjrTime, day.voshodTime, day.zuhrTime, day.asrTime, day.magribTime, day.ishaTime}) {
      times.add(LocalTime.parse(time));
    }
    LocalTime now = LocalTime.now().withSecond(0).withNano(0);
    int next = 0;
    // Now is cut to the minute, so a prayer falling in the current minute counts as passed and the
    // loop moves past it.
    while (next < 6 && !times.get(next).isAfter(now)) {
      next++;
    }
    // When all six times have passed, next reaches 6 and wraps to 0, so fadjr is expected and its
    // countdown runs into tomorrow.
    next %= 6;
    TextView label = main.findViewById(ViewIds.before_pray);
    // Example: if zuhr is next, next is 2 and LABELS[(2 + 5) % 6] is LABELS[1], before_zuhr; if
    // fadjr is next, LABELS[5] is before_fadjr.
    assertEquals(main.getString(LABELS[(next + 5) % 6]), label.getText().toString());
    TextView countdown = main.findViewById(ViewIds.time_pray);
    // A negative gap wraps into the next day: at 23:00 with fadjr at 04:30 the gap is -1110
    // minutes, then (-1110 + 1440) % 1440 = 330 minutes, which is 19800 seconds.
    long left = (Duration.between(now, times.get(next)).toMinutes() + 1440) % 1440 * 60;
    String[] hms = countdown.getText().toString().split(":");
    long shown = Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
    // A margin of 61 seconds covers the seconds dropped from now, plus one tick of the countdown.
    assertTrue(shown + " of " + left, Math.abs(shown - left) <= 61);
    String before = countdown.getText().toString();
    try {
      // The real sleep moves System.currentTimeMillis forward, which the timer's end time is
      // measured against (see the endTime check below). idleFor then runs the tick that is due on
      // the main looper, so the displayed text must change.
      Thread.sleep(1100);
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertNotEquals(before, countdown.getText().toString());

    // Each card opens its screen.
    assertEquals(PrayerTimeActivity.class.getName(), ReturningUser.tapRow(list, 0).getComponent().getClassName());
    Intent namaz = ReturningUser.tapRow(list, 1);
    assertEquals(ContentListActivity.class.getName(), namaz.getComponent().getClassName());
    // Post 1 opens a list of its child posts, which are passed in the intent as a serialized list.
    assertEquals(List.of(2, 3), pks(namaz));
    Intent ablution = ReturningUser.tapRow(list, 3);
    assertEquals(ContentHeaderListActivity.class.getName(), ablution.getComponent().getClassName());
    assertEquals(List.of(8, 9), pks(ablution));
    assertEquals(LorvivoActivity.class.getName(), ReturningUser.tapRow(list, 4).getComponent().getClassName());
    // Both a post (row 8) and a card (row 9) open the web view, and each carries its own page url.
    assertEquals("http://content.example/api/v1/page/19", url(ReturningUser.tapRow(list, 8)));
    assertEquals("http://prayer-app.example/api/v1/page-two/200", url(ReturningUser.tapRow(list, 9)));
    assertEquals(PrayerMapActivity.class.getName(), ReturningUser.tapRow(list, 10).getComponent().getClassName());
  }

  /** A next prayer earlier in this hour, as a card bound again after it has passed, counts to tomorrow. */
  @Test
  public void aTimePassedThisHourCountsToTomorrow() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class, ReturningUser.open("ru", "men")).setup().get();
    RecyclerView list = ReturningUser.homeList(main);
    if (Calendar.getInstance().get(Calendar.MINUTE) == 0) {
      // The minute before would be in the last hour; a half-hour zone has a minute before in this one.
      TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }
    try {
      Calendar now = Calendar.getInstance();
      HomePageFragment page = FragmentManager.findFragment(list);
      // The card is given the hour and minute of one minute ago. At minute 0 this would be minute
      // -1, which is why a half-hour zone is switched in above.
      page.populateItems(0, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE) - 1);
      list.getAdapter().notifyItemChanged(0);
      // The rebound card is fetched through ReturningUser.row before its timer is read.
      ReturningUser.row(list, 0);
      long left = ((TimerTextView) main.findViewById(ViewIds.time_pray)).endTime - System.currentTimeMillis();
      // A time that has just passed should count to the same minute tomorrow, 24 h less 1 min,
      // within two minutes of slack.
      assertTrue(left + " ms", Math.abs(left - Duration.ofHours(24).minusMinutes(1).toMillis()) < 120000);
    } finally {
      // Passing null sets the default zone back to the JVM's own, even if the assertion failed.
      TimeZone.setDefault(null);
    }
  }

  /** With the server down, the stored posts still keep to the user's gender and language. */
  @Test
  public void storedPostsKeepToTheUsersGenderAndLanguage() {
    Intent intent = ReturningUser.open("ru", "women");
    // The intent is built while the server still runs, and the activity is then created with no
    // server to answer.
    app.server.stop();
    RecyclerView list = ReturningUser.homeList(Robolectric.buildActivity(MainActivity.class, intent).setup().get());
    // The list differs from the men's list only at position 3, where post 10 stands in place of
    // post 7.
    assertEquals(List.of(-10, 1, 4, 10, -11, 12, 15, 18, 19, -12, -13), types(list));
  }

  static List<Integer> types(RecyclerView list) {
    // Cards carry a negative type and are listed by it; posts are listed by pk, so one list holds
    // both.
    return ((TimeTableAdapter) list.getAdapter()).differ.getCurrentList().stream()
        .map(p -> p.type < 0 ? p.type : p.pk).collect(Collectors.toList());
  }

  @SuppressWarnings("unchecked")
  static List<Integer> pks(Intent intent) {
    // The cast is unchecked because the extra comes back as a bare Serializable.
    return ((List<ContentPost>) intent.getSerializableExtra("_extra_item_list")).stream().map(p -> p.pk).collect(Collectors.toList());
  }

  static String url(Intent intent) {
    // Fails at once if the row opened anything but the web view, before its post url is read.
    assertEquals(ContentWebViewActivity.class.getName(), intent.getComponent().getClassName());
    return ((ContentPost) intent.getParcelableExtra("_extra_item")).url;
  }
}
