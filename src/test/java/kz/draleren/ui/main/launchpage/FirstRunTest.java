/*
 * Walks the first-run screens in Robolectric: picking a gender, picking a language, and the
 * location page that leads on to MainActivity with the found city. The helpers depend on
 * Robolectric's queue of started activities. started() pops the next intent and checks its class,
 * and next() builds that activity, so calls must follow the order in which the app starts screens.
 * store() and locate() stand in for an earlier run and a GPS fix. The later tests check that
 * stored choices skip their pages, and that the settings entry points still show them.
 */
package kz.draleren.ui.main.launchpage;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;
import app.compass.LocaleManager;
import app.ids.ViewIds;
import java.util.Locale;
import kz.draleren.AppRule;
import kz.draleren.ui.main.MainActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** First run: gender, language and location page, then the main screen with the chosen city. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
  @Rule public AppRule app = new AppRule();

  static Intent started(Class<?> type) {
    // getNextStartedActivity removes the intent from the queue, so each call checks the next
    // screen in turn.
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return intent;
  }

  static <T extends Activity> T next(Class<T> type) {
    return Robolectric.buildActivity(type, started(type)).setup().get();
  }

  static void store(String gender, String language) {
    // commit writes at once, so an activity created right after this sees the stored gender and
    // language.
    RuntimeEnvironment.getApplication().getSharedPreferences("kz.classicnamazapp.APP_PREFERENCES", 0).edit()
        .putString("pref_gender", gender).putString("language_key", language).commit();
  }

  static void locate(double lat, double lng) {
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(lat);
    location.setLongitude(lng);
    Application application = RuntimeEnvironment.getApplication();
    // The fix reaches only the listeners the activity has already registered, so the page must be
    // open first.
    shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
  }

  @Test
  public void genderLanguageAndLocationLeadToTheMainScreen() {
    Application application = RuntimeEnvironment.getApplication();
    // Permissions are granted before any activity starts, so no permission request interrupts the
    // flow.
    shadowOf(application).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
    LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    launcher.findViewById(ViewIds.man_card).performClick();
    assertEquals("men", launcher.getSessionManager().preferences.getString("pref_gender", null));

    // After the gender pick, MainActivity is started first and finishes on its own, and the
    // language page is started after it.
    assertTrue(next(MainActivity.class).isFinishing());
    ChooseLanguageActivity language = next(ChooseLanguageActivity.class);
    language.findViewById(ViewIds.kazakh_card).performClick();
    assertEquals("kk", LocaleManager.getLanguage(application));
    // The choice is checked both in the app's stored language and in the JVM default locale.
    assertEquals("kk", Locale.getDefault().getLanguage());

    LocationLaunchPageActivity page = next(LocationLaunchPageActivity.class);
    locate(51.17, 71.45);
    // Waits for the card that shows once a city is found for the fix; the title must then name the
    // city.
    AppRule.idleUntil(() -> page.findViewById(ViewIds.namaz_card).isShown());
    assertTrue(((TextView) page.findViewById(ViewIds.title_locations)).getText().toString().contains("Астана"));
    page.findViewById(ViewIds.yes_button).performClick();
    // Confirming saves the city asynchronously, so the test idles until the next screen has been
    // started.
    AppRule.idleUntil(() -> shadowOf(application).peekNextStartedActivity() != null);

    // The launcher runs again and forwards to MainActivity, which now shows the chosen city and
    // the pager.
    next(LauncherActivity.class);
    MainActivity main = next(MainActivity.class);
    TextView title = main.findViewById(ViewIds.city_choose);
    AppRule.idleUntil(() -> "Астана".equals(title.getText().toString()));
    assertTrue(main.findViewById(ViewIds.pager).isShown());
  }

  @Test
  public void storedStepsSkipThemselvesButTheLanguageFromSettingsIsAskedAgain() {
    store("men", "kk");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // With gender and language stored, MainActivity finishes and goes straight to the location
    // page.
    AppRule.idleUntil(main::isFinishing);
    started(LocationLaunchPageActivity.class);
    Context context = RuntimeEnvironment.getApplication();
    // The plain language intent finishes at once because a language is stored, and forwards to the
    // location page.
    assertTrue(Robolectric.buildActivity(ChooseLanguageActivity.class,
        ChooseLanguageActivity.Companion.newIntent(context)).setup().get().isFinishing());
    started(LocationLaunchPageActivity.class);

    ChooseLanguageActivity language = Robolectric.buildActivity(ChooseLanguageActivity.class,
        ChooseLanguageActivity.Companion.newIntentFromSettings(context)).setup().get();
    language.findViewById(ViewIds.russian_card).performClick();
    assertEquals("ru", LocaleManager.getLanguage(context));
    // A language picked from settings restarts MainActivity in a fresh task that clears the old
    // back stack.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started(MainActivity.class).getFlags());
  }

  @Test
  public void genderFromSettingsShowsBothCardsThoughAGenderIsStored() {
    store("men", "ru");
    LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class,
        LauncherActivity.Companion.newIntentFromSettings(RuntimeEnvironment.getApplication())).setup().get();
    // Although a gender is stored, the settings entry shows both cards so the gender can be
    // changed.
    assertTrue(launcher.findViewById(ViewIds.man_card).isShown() && launcher.findViewById(ViewIds.women_card).isShown());
    launcher.findViewById(ViewIds.women_card).performClick();
    assertEquals("women", launcher.getSessionManager().preferences.getString("pref_gender", null));
    started(MainActivity.class);
  }
}
