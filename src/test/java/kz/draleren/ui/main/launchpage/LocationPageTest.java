/*
 * Tests the location page, which shows the city found from a GPS fix or, on "no", a denied
 * permission, lets the user pick a city from a searchable list. Picking a city must save it, load
 * its prayer times and schedule one alarm for each prayer. A further test covers location turned
 * off: the page sends the user to the system settings, then carries on after the user returns.
 * Each test may shift the default time zone, and an @After hook restores the zone captured when
 * the test instance was built.
 */
package kz.draleren.ui.main.launchpage;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.city.model.SchedulePrayerTime;
import app.ids.ViewIds;
import app.launchpage.CityChooseDialog;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import kz.draleren.AppRule;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** The location page: the city found for a location, or a city picked from the searchable list. */
@RunWith(RobolectricTestRunner.class)
public class LocationPageTest {
  @Rule public AppRule app = new AppRule();
  final Application application = RuntimeEnvironment.getApplication();
  /**
   * JUnit builds a new instance for each test, so this holds the zone as it was before that test
   * changed it.
   */
  final TimeZone zone = TimeZone.getDefault();

  @After
  public void restoreZone() {
    TimeZone.setDefault(zone);
  }

  LocationLaunchPageActivity open() {
    return Robolectric.buildActivity(LocationLaunchPageActivity.class,
        LocationLaunchPageActivity.Companion.newIntent(application)).setup().get();
  }

  /** The city dialog once it lists all ten cities. */
  static RecyclerView cityList(LocationLaunchPageActivity page) {
    // The dialog is added as a fragment under this tag, and the test waits for it before reading
    // its view.
    AppRule.idleUntil(() -> page.getSupportFragmentManager().findFragmentByTag("CityChooseActivity") != null);
    CityChooseDialog dialog = (CityChooseDialog) page.getSupportFragmentManager().findFragmentByTag("CityChooseActivity");
    RecyclerView list = dialog.getView().findViewById(ViewIds.fragment_city_recycler_view);
    // Waits until all ten cities have loaded into the adapter, so that a later filter starts from
    // the full list.
    AppRule.idleUntil(() -> list.getAdapter().getItemCount() == 10);
    return list;
  }

  @Test
  public void noOpensTheCityListAndThePickedCityGetsItsTimesAndAlarms() {
    // The device clock reads half past midnight, so all of today's six prayers are still ahead.
    ZonedDateTime almaty = ZonedDateTime.now(ZoneId.of("Asia/Almaty"));
    // The offset makes the device clock read 00:30 on Almaty's current date. Example: if Almaty is
    // at +5:00 (18000 s) and reads 14:00 (50400 s), the offset is 18000 + 1800 - 50400 = -30600 s,
    // or -8:30, which turns 09:00 UTC into 00:30.
    TimeZone.setDefault(new SimpleTimeZone(
        1000 * (almaty.getOffset().getTotalSeconds() + 1800 - almaty.toLocalTime().toSecondOfDay()), "device"));
    shadowOf(application).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
    LocationLaunchPageActivity page = open();
    FirstRunTest.locate(51.17, 71.45);
    TextView title = page.findViewById(ViewIds.title_locations);
    AppRule.idleUntil(() -> title.isShown() && title.getText().toString().contains("Астана"));

    page.findViewById(ViewIds.no_button).performClick();
    RecyclerView list = cityList(page);
    ((EditText) list.getRootView().findViewById(ViewIds.header_city_et)).setText(" АЛМА");
    // The child count is checked as well, so that a laid-out row exists to be clicked.
    AppRule.idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
    list.getChildAt(0).performClick();

    AppRule.idleUntil(() -> shadowOf(application).peekNextStartedActivity() != null);
    // After the next screen starts, the remaining main-thread work is run so the saved city and
    // times can be read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Алматы", page.getSessionManager().getCityItem().getValue().title);
    assertEquals(LauncherActivity.class.getName(),
        shadowOf(application).getNextStartedActivity().getComponent().getClassName());
    String today = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
    SchedulePrayerTime times = page.getSessionManager().getPrayerTimeList().getValue().stream()
        .filter(t -> t.day.equals(today)).findFirst().get();
    List<ScheduledAlarm> alarms =
        shadowOf((AlarmManager) application.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    // Six alarms, one per prayer, all for today, because at 00:30 every one of today's times still
    // lies ahead. The first alarm is fadjr and the last is isha.
    assertEquals(6, alarms.size());
    SimpleDateFormat clock = new SimpleDateFormat("dd.MM.yyyy HH:mm");
    assertEquals(today + " " + times.fadjrTime, clock.format(new Date(alarms.get(0).getTriggerAtMs())));
    assertEquals(today + " " + times.ishaTime, clock.format(new Date(alarms.get(5).getTriggerAtMs())));
  }

  @Test
  public void aDeniedPermissionShowsTheCityList() {
    shadowOf(application).denyPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
    LocationLaunchPageActivity page = open();
    String[] asked = shadowOf(page).getLastRequestedPermission().requestedPermissions;
    // Robolectric records the permission request without answering it, so a denial for both
    // permissions is delivered by hand.
    page.onRequestPermissionsResult(101, asked, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
    cityList(page);
    // On a denial, the city list is shown and the found-city card stays hidden.
    assertFalse(page.findViewById(ViewIds.namaz_card).isShown());
  }

  @Test
  public void turningLocationOnInTheSettingsGoesOnToTheCityCard() {
    shadowOf(application).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
    LocationManager manager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
    // With location off, the page starts the system location settings screen instead of waiting
    // for a fix.
    shadowOf(manager).setLocationEnabled(false);
    ActivityController<LocationLaunchPageActivity> controller = Robolectric.buildActivity(
        LocationLaunchPageActivity.class, LocationLaunchPageActivity.Companion.newIntent(application)).setup();
    Intent settings = shadowOf(application).getNextStartedActivity();
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

    shadowOf(manager).setLocationEnabled(true);
    // Coming back from settings gives RESULT_CANCELED. The page must check the location state
    // again rather than rely on the result code.
    shadowOf(controller.get()).receiveResult(settings, Activity.RESULT_CANCELED, null);
    shadowOf(Looper.getMainLooper()).idle();
    FirstRunTest.locate(51.17, 71.45);
    AppRule.idleUntil(() -> {
      TextView title = controller.get().findViewById(ViewIds.title_locations);
      return title.isShown() && title.getText().toString().contains("Астана");
    });
  }
}
