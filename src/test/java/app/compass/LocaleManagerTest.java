/*
 * Checks that the saved language reads as "ru" while nothing is stored, and as the stored value
 * once one is written under language_key in the app's preferences file.
 */
package app.compass;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocaleManagerTest {
  @Test
  public void savedLanguageDefaultsToRussianAndReadsTheStoredOne() {
    Context context = RuntimeEnvironment.getApplication();
    assertEquals("ru", LocaleManager.companion.getSavedLanguage(context));
    // commit writes synchronously, so the next read sees "kk".
    context.getSharedPreferences("kz.classicnamazapp.APP_PREFERENCES", 0).edit().putString("language_key", "kk").commit();
    assertEquals("kk", LocaleManager.companion.getSavedLanguage(context));
  }
}
