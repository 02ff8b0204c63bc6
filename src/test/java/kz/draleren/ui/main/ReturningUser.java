/*
 * Builds the stored state of a returning user and returns the intent the launcher forwards to.
 * open writes language and gender, starts the launcher to get its SessionManager and sets the
 * city. It then builds the API, database and repository by hand from AppModule and ScreenModule,
 * loads prayer times and the home posts, and polls until both are done. The static session lets
 * tests change gender or city afterwards. The other helpers wait for the home list, bring a row
 * into view, collect tappable views and tap them, answering the intent that was started.
 */
package kz.draleren.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.api.PrayerService;
import app.city.model.ContentCitySelectedItem;
import app.core.DataState;
import app.core.di.screen.ScreenModule;
import app.di.AppModule;
import app.ids.ViewIds;
import app.repository.home.BlogPostRepository;
import app.repository.home.CityRepository;
import app.session.SessionManager;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kz.draleren.AppRule;
import kz.draleren.persistence.AppDatabase;
import kz.draleren.ui.main.launchpage.LauncherActivity;
import kz.draleren.ui.state.HomeViewState;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the first run leaves for a returning user: language and gender in the app's preferences,
 * Астана (stand-in id 1) as the session's city, its prayer times in namaz_time and the posts the
 * home page stored. The user then opens the launcher, which forwards to the main screen: its
 * intent is returned.
 */
public final class ReturningUser {
  /**
   * Filled by open and null before it. Tests use it to change the session after the main screen is
   * built.
   */
  public static SessionManager session;

  public static Intent open(String language, String gender) {
    Application app = RuntimeEnvironment.getApplication();
    // Written with commit before the launcher is built, so the launcher reads the language and
    // gender at creation.
    app.getSharedPreferences("kz.classicnamazapp.APP_PREFERENCES", 0).edit()
        .putString("language_key", language).putString("pref_gender", gender).commit();
    LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    session = launcher.getSessionManager();
    session.setCityItem(new ContentCitySelectedItem(1, "Астана", 51.1694, 71.4491));
    AppModule module = new AppModule();
    ScreenModule screen = new ScreenModule();
    // Uses the modules' own provider methods, built here directly rather than taken from the app's
    // component.
    PrayerService api = screen.provideApiService(module.provideRetrofit(module.provideGson(), module.provideOkHttpClient()));
    AppDatabase database = module.provideDatabase(app);
    CityRepository repository = screen.provideCityRepository(api, module.provideAppDao(database), session);
    // Observing makes each LiveData active; the empty observers keep both loads going until the
    // poll below sees their results.
    repository.loadPrayerTimes(1, session.getPrayerMethod()).observeForever(state -> { });
    LiveData<DataState<HomeViewState>> posts = new BlogPostRepository(repository, true, true, false, true).fetch();
    posts.observeForever(state -> { });
    // Waits for a city, a non-empty list of prayer times, and posts that are no longer loading.
    AppRule.idleUntil(() -> session.getCityItem().getValue() != null
        && session.getPrayerTimes().getValue() != null && !session.getPrayerTimes().getValue().isEmpty()
        && !posts.getValue().loading.isLoading);
    database.close();
    // The launcher's forward to the main screen has stayed queued since it was built, so it is the
    // next started activity.
    return shadowOf(app).getNextStartedActivity();
  }

  /** The home page's list once it holds the posts and the four cards. */
  public static RecyclerView homeList(MainActivity main) {
    RecyclerView list = main.findViewById(ViewIds.home_page_recyclerview);
    // More than four items means the four cards plus at least one post.
    AppRule.idleUntil(() -> list.getAdapter().getItemCount() > 4);
    return list;
  }

  /** The list's row at the position, scrolled into view and laid out. */
  public static View row(RecyclerView list, int position) {
    list.scrollToPosition(position);
    // Letting 100 ms of looper time pass runs the scroll and layout, so a holder exists for the
    // position; without it the lookup can return null.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** The views a user can tap in the view, in layout order. */
  public static List<View> buttons(View view) {
    List<View> found = new ArrayList<>();
    // A view with a listener is taken whole and its children are not searched, so clickable views
    // nested inside it are not listed.
    if (view.hasOnClickListeners()) {
      found.add(view);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        found.addAll(buttons(((ViewGroup) view).getChildAt(i)));
      }
    }
    return found;
  }

  /** Taps the view and answers the activity it starts. */
  public static Intent tap(View view) {
    view.performClick();
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /** Taps the row at the position as a user would. */
  public static Intent tapRow(RecyclerView list, int position) {
    // Taps the row's first tappable view in layout order.
    return tap(buttons(row(list, position)).get(0));
  }
}
