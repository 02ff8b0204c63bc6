/*
 * Checks the launch that Start.launch performs: the application class from the manifest, the
 * launcher activity's class, and that both gender cards are shown.
 */
package kz.draleren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.ids.ViewIds;
import kz.draleren.ui.main.launchpage.LauncherActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts as the start command starts it: its first screen shows the two gender cards. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @After
  public void stop() {
    // launch stores its server in the static field, so this @After stops the server that the
    // test's launch started.
    Start.server.stop();
  }

  @Test
  public void firstScreenShowsTheGenderCards() throws Exception {
    Activity activity = Start.launch();
    assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
    assertEquals(LauncherActivity.class, activity.getClass());
    assertTrue(activity.findViewById(ViewIds.man_card).isShown());
    assertTrue(activity.findViewById(ViewIds.women_card).isShown());
  }
}
