/*
 * JUnit rule that starts a PrayerApiServer before each test and stops it after, keeping its base
 * URL in the "prayer.api.url" system property in between. idleUntil is the polling helper that the
 * other tests share to wait for background work to show on the main thread.
 */
package kz.draleren;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;
import prayerapi.PrayerApiServer;

/**
 * The app as the start command runs it: the prayer API stand-in on a free port of 127.0.0.1 with
 * the app pointed at it. BaseApplication and its AppComponent come from the manifest.
 */
public class AppRule extends ExternalResource {
  public PrayerApiServer server;

  @Override
  protected void before() {
    // Port 0 lets the server take any free port, so runs never clash over a fixed one.
    server = PrayerApiServer.start(0);
    System.setProperty("prayer.api.url", server.baseUrl());
  }

  @Override
  protected void after() {
    server.stop();
    System.clearProperty("prayer.api.url");
  }

  /** Runs the main looper, letting the app's network and database threads work, until done. */
  public static void idleUntil(BooleanSupplier done) {
    // 1500 rounds with 10 ms of sleep give about 15 seconds before the timeout. The condition is
    // checked after each idle, so results that the app's threads post back to the main looper are
    // seen.
    for (int i = 0; i < 1500; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) {
        return;
      }
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    throw new AssertionError("timed out");
  }
}
