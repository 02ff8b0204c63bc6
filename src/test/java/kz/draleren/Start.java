/*
 * Starts the app as its start command does, prints the first screen's visible text and renders the
 * screen into target/start.png. launch starts a PrayerApiServer, sets the URL property and builds
 * the activity named by the manifest's launch intent; AppStartTest reuses it. The server is kept
 * in a static field so that this class's @After and AppStartTest can stop it. NATIVE graphics mode
 * is what lets drawing into the bitmap give real pixels.
 */
package kz.draleren;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import prayerapi.PrayerApiServer;

/**
 * The start command (README): the app under Robolectric with the prayer API stand-in, its
 * launcher activity started from the manifest; prints the screen's visible text and writes a PNG
 * of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
  static PrayerApiServer server;

  /** Starts the stand-in, points the app at it and starts the manifest's launcher activity. */
  public static Activity launch() throws Exception {
    server = PrayerApiServer.start(0);
    System.setProperty("prayer.api.url", server.baseUrl());
    Context context = RuntimeEnvironment.getApplication();
    // The component of the package's launch intent names the launcher activity. It is loaded by
    // name, so changing the launcher in the manifest needs no change here.
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> launcher =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    // setup takes the activity through create, start and resume and makes it visible, so its views
    // are laid out and have sizes before anything is read or drawn.
    return Robolectric.buildActivity(launcher, intent).setup().get();
  }

  @After
  public void stop() {
    server.stop();
    System.clearProperty("prayer.api.url");
  }

  static void printText(View view) {
    // Returning on a hidden view also skips all of its children, and text views with empty text
    // print nothing, so only what is on screen is listed.
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printText(((ViewGroup) view).getChildAt(i));
      }
    }
  }

  @Test
  public void start() throws Exception {
    Activity activity = launch();
    View root = activity.getWindow().getDecorView().getRootView();
    System.out.println("== " + activity.getClass().getName());
    printText(root);
    // Uses the decor view's laid-out size; createBitmap throws on a zero width or height.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // FileOutputStream resolves the path against the working directory and throws if the target
    // directory does not exist.
    try (FileOutputStream out = new FileOutputStream("target/start.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== target/start.png " + root.getWidth() + "x" + root.getHeight());
  }
}
