/*
 * Robolectric tests of the notification settings screen and the choosers it starts for results.
 * sounds() installs ShadowMediaPlayer hooks before building the screen so every player the app
 * creates is recorded and can be prepared. chooser and back imitate a round trip to
 * ChooseActivity, delivering its result to the settings screen by hand. The tests check what each
 * choice writes to ApplicationPreferences, what the settings rows then show, and that the sound
 * preview plays the expected raw clip, also after the chooser is stopped and restarted.
 */
package kz.draleren.ui.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import app.ids.ViewIds;
import java.util.ArrayList;
import java.util.List;
import kz.draleren.AppRule;
import kz.draleren.R;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Job 11: the notification switch, a sound per prayer (ChooseActivity) and the lead time. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {
  @Rule public AppRule app = new AppRule();

  private final Context context = RuntimeEnvironment.getApplication();
  private final SharedPreferences prefs =
      context.getSharedPreferences("ApplicationPreferences", Context.MODE_PRIVATE);
  /**
   * Every MediaPlayer created during a test, in order; the last one is the player the latest
   * preview made.
   */
  private final List<MediaPlayer> players = new ArrayList<>();
  private SettingsNotificationActivity screen;

  @Before
  public void sounds() throws Exception {
    // A raw clip's data source is its offset in the resource apk.
    DataSource.setFileDescriptorTransform((fd, offset) -> "raw@" + offset);
    // Every source is given a 1000 ms duration and no preparation delay, so the app's players can
    // prepare and start.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    // Built after the hooks so players created while the screen starts are recorded too.
    screen = Robolectric.buildActivity(SettingsNotificationActivity.class).setup().get();
  }

  private static DataSource clip(int raw) throws Exception {
    try (AssetFileDescriptor afd = RuntimeEnvironment.getApplication().getResources().openRawResourceFd(raw)) {
      // The same descriptor, offset and length that opening the raw clip for playback gives, so
      // the result compares equal to the player's data source; try-with-resources closes the
      // descriptor.
      return DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
    }
  }

  private ActivityController<ChooseActivity> chooser(int row) {
    screen.findViewById(row).performClick();
    // The row click starts ChooseActivity for a result; building it from that intent passes the
    // extras telling it which prayer is being set.
    Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
    return Robolectric.buildActivity(ChooseActivity.class, intent).setup();
  }

  /** Back on the chooser; its result comes back to the settings screen. */
  private void back(Activity chooser) {
    chooser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertTrue(chooser.isFinishing());
    // The result is handed back by hand, keyed by the chooser's intent, which is the request the
    // settings screen started.
    shadowOf(screen).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), null);
  }

  private String shown(int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  @Test
  public void switchSoundsAndLeadTimeAreStoredAndShown() throws Exception {
    Switch notifications = screen.findViewById(ViewIds.notifications_switch);
    // Notifications start on; one click stores false under the key "switch".
    assertTrue(notifications.isChecked());
    notifications.performClick();
    assertFalse(prefs.getBoolean("switch", true));

    ChooseActivity sunrise = chooser(ViewIds.set_sunrise).get();
    assertEquals(View.GONE, sunrise.findViewById(ViewIds.mishary).getVisibility());
    // For sunrise the Mishary choice is hidden and checkMark5 marks the current choice.
    assertEquals(View.VISIBLE, sunrise.findViewById(ViewIds.checkMark5).getVisibility());
    sunrise.findViewById(ViewIds.vibration).performClick();
    shadowOf(sunrise).clickMenuItem(R.id.play_music);
    // Previewing vibration starts the vibrator rather than a player.
    assertTrue(shadowOf(context.getSystemService(Vibrator.class)).isVibrating());
    back(sunrise);
    assertEquals("Вибрация", prefs.getString("sunrinseOption", null));
    assertEquals("Вибрация", shown(ViewIds.sunrise_text_view));

    ChooseActivity fadjr = chooser(ViewIds.set_fadjr).get();
    assertEquals(View.GONE, fadjr.findViewById(ViewIds.azan1).getVisibility());
    fadjr.findViewById(ViewIds.mishary).performClick();
    shadowOf(fadjr).clickMenuItem(R.id.play_music);
    MediaPlayer player = players.get(players.size() - 1);
    // Choosing Mishary for fadjr previews the fajr recording, not the general one.
    assertEquals(clip(R.raw.mishary_rashid_fajr), shadowOf(player).getDataSource());
    assertTrue(player.isPlaying());
    back(fadjr);
    assertEquals("Мишари", prefs.getString("fadjrOption", null));
    assertEquals("Мишари", shown(ViewIds.fadjr_text_view));

    screen.findViewById(ViewIds.set_time_management).performClick();
    // The lead-time chooser is started for a result the same way as the sound choosers.
    Intent timeIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
    ChooseTimeActivity time = Robolectric.buildActivity(ChooseTimeActivity.class, timeIntent).setup().get();
    time.findViewById(ViewIds.before_15_layout).performClick();
    assertEquals(View.VISIBLE, time.findViewById(ViewIds.checkMark3).getVisibility());
    // The choice is stored as soon as the row is clicked, before any result is returned.
    assertEquals("before_15_pref", prefs.getString("before_time_pref", null));
    shadowOf(screen).receiveResult(timeIntent, Activity.RESULT_CANCELED, null);
    // Even a cancelled result refreshes the row, so the label is expected to follow the stored
    // preference.
    assertEquals(context.getString(R.string._15minute), shown(ViewIds.time_management_text_view));
  }

  @Test
  public void previewPlaysAgainAfterTheScreenComesBack() throws Exception {
    // The controller is kept so the chooser's lifecycle can be driven below.
    ActivityController<ChooseActivity> zuhr = chooser(ViewIds.set_zuhr);
    zuhr.get().findViewById(ViewIds.ashimov).performClick();
    // Leaving and returning to the chooser; the preview must still play afterwards.
    zuhr.pause().stop().restart().start().resume();
    shadowOf(zuhr.get()).clickMenuItem(R.id.play_music);
    MediaPlayer player = players.get(players.size() - 1);
    assertEquals(clip(R.raw.ashimov_kasym), shadowOf(player).getDataSource());
    assertTrue(player.isPlaying());
    shadowOf(zuhr.get()).clickMenuItem(R.id.play_music);
    // A second press of the menu item stops the preview.
    assertFalse(player.isPlaying());
  }
}
