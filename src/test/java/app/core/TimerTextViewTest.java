/*
 * Drives the countdown view on Robolectric's clock. The first text appears at once because
 * setEndTime runs a tick synchronously, and idling the main looper advances time and runs the
 * reposted ticks. The view is never attached.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import java.time.Duration;
import kz.draleren.util.TimerTextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

/** The view's package is instrumented so that its System.currentTimeMillis follows Robolectric's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "kz.draleren.util")
public class TimerTextViewTest {
  @Test
  public void countsDownOnceASecond() {
    TimerTextView view = new TimerTextView(RuntimeEnvironment.getApplication());
    // The end time is one hour, one minute and five seconds ahead, which is 3665 s.
    view.setEndTime(ShadowSystem.currentTimeMillis() + Duration.ofHours(1).plusMinutes(1).plusSeconds(5).toMillis());
    assertEquals("01:01:05", view.getText().toString());

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
    // After seven seconds, 3665 s has become 3658 s, shown as 01:00:58.
    assertEquals("01:00:58", view.getText().toString());

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
    // Two hours overshoot the 3658 s left, so the text stops at zero and no further tick is
    // posted.
    assertEquals("00:00:00", view.getText().toString());
  }
}
