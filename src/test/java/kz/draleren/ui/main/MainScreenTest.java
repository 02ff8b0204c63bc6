/*
 * Drives MainActivity from the intent ReturningUser.open returns, so the city, prayer times and
 * posts are already stored. The first test waits for the city title, then checks the two-page
 * pager and how the menu and close buttons switch pages and swap their visibility. The second
 * checks that each side menu button starts its activity. It reads them from ShadowApplication's
 * queue of started intents, and the location button must first go through a permission request.
 */
package kz.draleren.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import app.city.model.ContentPost;
import app.ids.ViewIds;
import kz.draleren.AppRule;
import kz.draleren.ui.main.home.ContentWebViewActivity;
import kz.draleren.ui.main.lorvivo.LorvivoActivity;
import kz.draleren.ui.main.prayer_map.PrayerMapActivity;
import kz.draleren.ui.main.prayer_time.PrayerTimeActivity;
import kz.draleren.ui.main.settings.SettingsActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** Job 4: the main screen of a returning user. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
  @Rule public AppRule app = new AppRule();

  @Test
  public void cityTitlePagerAndMenuButtons() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class, ReturningUser.open("ru", "men")).setup().get();
    TextView city = main.findViewById(ViewIds.city_choose);
    // The title fills in asynchronously, so the test polls until it shows the city that
    // ReturningUser set in the session.
    AppRule.idleUntil(() -> "Астана".contentEquals(city.getText()));
    ViewPager pager = main.findViewById(ViewIds.pager);
    View menu = main.findViewById(ViewIds.main_menu);
    View close = main.findViewById(ViewIds.main_menu_close);
    assertEquals(2, pager.getAdapter().getCount());
    assertEquals(0, pager.getCurrentItem());
    // Page 0 holds the home list, the first item of the two-page adapter.
    assertTrue(main.findViewById(ViewIds.home_page_recyclerview).isShown());
    assertTrue(main.findViewById(ViewIds.compass_menu) != null);

    // The menu button moves to page 1 and hides itself while showing close; close reverses both,
    // so in each state only one of the two is visible.
    menu.performClick();
    assertEquals(1, pager.getCurrentItem());
    assertEquals(View.GONE, menu.getVisibility());
    assertEquals(View.VISIBLE, close.getVisibility());
    close.performClick();
    assertEquals(0, pager.getCurrentItem());
    assertEquals(View.VISIBLE, menu.getVisibility());
    assertEquals(View.GONE, close.getVisibility());
  }

  /** Job 16: each button of the side menu opens its screen; the mosque map waits for location. */
  @Test
  public void sideMenuOpensItsScreens() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class, ReturningUser.open("ru", "men")).setup().get();
    ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
    main.findViewById(ViewIds.compass_menu).performClick();
    // getNextStartedActivity takes intents off the queue one at a time, so every assertion uses up
    // one intent and the order of clicks matters.
    assertEquals(LorvivoActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
    main.findViewById(ViewIds.time_menu).performClick();
    assertEquals(PrayerTimeActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
    main.findViewById(ViewIds.settings_menu).performClick();
    assertEquals(SettingsActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
    main.findViewById(ViewIds.text_menu).performClick();
    Intent terms = shadowApp.getNextStartedActivity();
    assertEquals(ContentWebViewActivity.class.getName(), terms.getComponent().getClassName());
    // The terms button passes its post in the "_extra_item" parcelable, and its url is checked.
    assertEquals("http://content.example/api/v1/page-two/199", ((ContentPost) terms.getParcelableExtra("_extra_item")).url);

    // The mosque map asks for the location first and opens only once it is granted.
    for (int result : new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
      main.findViewById(ViewIds.location_menu).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      Intent ask = shadowApp.getNextStartedActivity();
      // A permission request shows up as a started activity with this action, which carries the
      // names asked for.
      assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
      String[] names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
      assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, names);
      if (result == PackageManager.PERMISSION_GRANTED) {
        // Granting in the shadow as well keeps later permission checks in line with the result
        // that is about to be delivered.
        shadowApp.grantPermissions(names);
      }
      // Delivers the result with the platform's extra keys for names and results, so the
      // activity's permission callback runs as it would after a real dialog.
      shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent()
          .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
          .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result}));
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(PrayerMapActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
    // A null here shows that the denied pass started nothing and the granted pass started only the
    // map.
    assertNull(shadowApp.getNextStartedActivity());
  }
}
