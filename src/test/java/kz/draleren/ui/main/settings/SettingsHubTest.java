/*
 * Robolectric test that each settings row starts the expected screen with the expected extras.
 * open clicks a row, takes the intent it started and builds the activity that intent names, so
 * each check sees the real target screen. getNextStartedActivity consumes the intent, so every
 * open sees only the start made by its own click. The location row toggles a drop-down with
 * automatic and manual entries that both open LocationLaunchPageActivity in different modes.
 */
package kz.draleren.ui.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import app.ids.ViewIds;
import kz.draleren.AppRule;
import kz.draleren.ui.main.launchpage.ChooseLanguageActivity;
import kz.draleren.ui.main.launchpage.LauncherActivity;
import kz.draleren.ui.main.launchpage.LocationLaunchPageActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 10: each settings row opens its screen; the location row drops down auto and manual. */
@RunWith(RobolectricTestRunner.class)
public class SettingsHubTest {
  @Rule public AppRule app = new AppRule();

  private Activity hub;

  private Activity open(int row) {
    hub.findViewById(row).performClick();
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // The intent is reused, so the built screen sees the same extras the settings screen put in.
    return Robolectric.buildActivity(classOf(next), next).setup().get();
  }

  @SuppressWarnings("unchecked")
  private static Class<? extends Activity> classOf(Intent intent) {
    try {
      // Loads the class named by the intent's component; an intent with no component would throw
      // here, and an unknown class fails the test as an AssertionError.
      return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  @Test
  public void rowsOpenTheirScreens() {
    hub = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    assertEquals(SettingsNotificationActivity.class, open(ViewIds.set_notifications).getClass());
    View dropDown = hub.findViewById(ViewIds.location_drop_down_layout);
    assertEquals(View.GONE, dropDown.getVisibility());
    hub.findViewById(ViewIds.set_location).performClick();
    assertEquals(View.VISIBLE, dropDown.getVisibility());
    // The drop-down must be open for its rows to be clicked, hence the toggle just before.
    Activity auto = open(ViewIds.set_location_auto);
    assertEquals(LocationLaunchPageActivity.class, auto.getClass());
    assertEquals("_extra_mode_default", auto.getIntent().getStringExtra("_extra_mode"));
    Activity manual = open(ViewIds.set_location_manual);
    assertEquals("_extra_mode_list_only", manual.getIntent().getStringExtra("_extra_mode"));
    // A second click on the location row closes the drop-down again.
    hub.findViewById(ViewIds.set_location).performClick();
    assertEquals(View.GONE, dropDown.getVisibility());
    Activity language = open(ViewIds.set_language);
    assertEquals(ChooseLanguageActivity.class, language.getClass());
    assertTrue(language.findViewById(ViewIds.kazakh_card).isShown());
    Activity gender = open(ViewIds.set_gender);
    assertEquals(LauncherActivity.class, gender.getClass());
    // The gender row opens the launcher screen, expected to show the gender cards.
    assertTrue(gender.findViewById(ViewIds.man_card).isShown());
    assertEquals(SettingsTimeChangeActivity.class, open(ViewIds.set_pray_method).getClass());
  }
}
