/*
 * Robolectric test of the calculation method screen: the list shows ten methods with the stored
 * one checked, and choosing another stores it, reloads the schedule and reschedules alarms. The
 * default time zone is shifted so the local clock reads about 01:00, and restoreZone puts it back
 * after each test. today() reads the test server's JSON for city 1 directly, so the reloaded
 * schedule is compared with the server's data for the chosen method and for a different one.
 */
package kz.draleren.ui.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.city.model.ContentCitySelectedItem;
import app.city.model.SchedulePrayerTime;
import app.ids.ViewIds;
import app.prayer.ui2.ChooseTimeAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.TimeZone;
import kz.draleren.AppRule;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 12: the methods listed with the stored one checked; a choice reloads times and alarms. */
@RunWith(RobolectricTestRunner.class)
public class CalculationMethodTest {
  @Rule public AppRule app = new AppRule();

  /**
   * Captured when JUnit creates the test instance, before the test changes the default zone.
   */
  private final TimeZone zone = TimeZone.getDefault();

  @After
  public void restoreZone() {
    TimeZone.setDefault(zone);
  }

  /** Today's six times of the stand-in for city 1 and the method. */
  private JsonArray today(String method) throws Exception {
    // The server comes from AppRule; city_id=1 is the city the test sets on the session.
    URL url = new URL(app.server.baseUrl() + "v1/namaz-time?city_id=1&method=" + method);
    // Formats in the current default zone, so it has to run after the zone is shifted to give the
    // same local date the app uses.
    String date = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
    try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
      for (JsonElement entry : JsonParser.parseReader(in).getAsJsonArray()) {
        if (entry.getAsJsonObject().get("day").getAsString().equals(date)) {
          return entry.getAsJsonObject().getAsJsonArray("times");
        }
      }
    }
    // Fails with the date that was looked for when the server has no entry for it.
    throw new AssertionError(date);
  }

  private static ChooseTimeAdapter.ChooseTimeViewHolder row(RecyclerView list, int position) {
    // Returns null for a row that is not laid out yet, so callers wait until it is non-null.
    return (ChooseTimeAdapter.ChooseTimeViewHolder) list.findViewHolderForAdapterPosition(position);
  }

  @Test
  public void choiceStoresMethodReloadsTimesAndSetsAlarms() throws Exception {
    // The clock reads about 01:00, before the day's first prayer, so all six alarms are ahead.
    int offset = Math.floorMod(1 - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 11, 24) - 11;
    TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)));
    Context context = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = context.getSharedPreferences("ApplicationPreferences", Context.MODE_PRIVATE);
    SettingsTimeChangeActivity screen = Robolectric.buildActivity(SettingsTimeChangeActivity.class).setup().get();
    // The city id and title match those queried in today().
    screen.getSessionManager().setCityItem(new ContentCitySelectedItem(1, "Астана", 51.1694, 71.4491));
    RecyclerView list = screen.findViewById(ViewIds.recycler_view_time_change);
    // Waits for all ten rows and for row 7 to be laid out; rows 8 and 9 may be off screen, so only
    // rows 0 to 7 are checked below.
    AppRule.idleUntil(() -> list.getAdapter().getItemCount() == 10 && row(list, 7) != null);
    for (int i = 0; i < 8; i++) {
      assertEquals(i == 7 ? View.VISIBLE : View.INVISIBLE, row(list, i).checkMark.getVisibility());
    }
    list.scrollToPosition(9);
    AppRule.idleUntil(() -> row(list, 9) != null);
    assertEquals("Сингапур", row(list, 9).nameView.getText().toString());
    row(list, 9).itemView.performClick();
    AppRule.idleUntil(screen::isFinishing);
    // Row 9 is stored as "10".
    assertEquals("10", prefs.getString("switch_namaz", null));
    String date = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
    SchedulePrayerTime day = null;
    for (SchedulePrayerTime t : screen.getSessionManager().getPrayerTimeList().getValue()) {
      // The last entry with today's date wins; day stays null if there is none, and the next
      // assertions then throw.
      day = t.day.equals(date) ? t : day;
    }
    JsonArray times = today("10");
    assertEquals(times.get(0).getAsString(), day.fadjrTime);
    assertEquals(times.get(5).getAsString(), day.ishaTime);
    // Method 8 must give a different fadjr, otherwise this check could not tell a reload from the
    // old times.
    assertNotEquals(today("8").get(0).getAsString(), day.fadjrTime);
    AlarmManager alarms = context.getSystemService(AlarmManager.class);
    // One alarm per prayer; all six are ahead of the 01:00 clock, so none is skipped as already
    // past.
    assertEquals(6, shadowOf(alarms).getScheduledAlarms().size());
  }
}
