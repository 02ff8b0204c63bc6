/*
 * Builds the app's view models through ViewModelFactory with the same factories the app binds, all
 * over one Graph. Each test drives a screen by editing its view state and sending state events,
 * then reads the resulting DataState. The expected values match the repository tests: 38 posts, 10
 * cities, 4 mosques in city 2, method id "8" at index 7 and at least 365 prayer times.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import app.Graph;
import app.blog.factory.BlogStateFactory;
import app.blog.factory.PrayerMapViewModel;
import app.blog.model.BriroLorState;
import app.brirolor.data.BriroLorData;
import app.brirolor.di.BriroLorFieldsFactory;
import app.brirolor.di.BriroLorViewModel;
import app.city.model.ContentCitySelectedItem;
import app.core.DataState;
import app.core.util.StringUtils;
import app.di.AppModule;
import app.home.fragment.HomeViewModel;
import app.home.fragment.HomeViewModelFactory;
import app.lorvivo.LorvivoViewModel;
import app.lorvivo.LorvivoViewModelFactory;
import app.prayer.state.PrayerTimeTypeState;
import app.prayer.state.ViewState;
import app.prayer.ui2.PrayerPresenterFactory;
import app.core.ui.screens.prayer.PrayerTimeViewModel;
import app.prayer.ui2.PrayerViewModel;
import app.repository.RepositoryBase;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.inject.Provider;
import kz.draleren.ui.state.HomeViewState;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.ViewStateExtensionsKt;

/** Each view model, built by its factory as the app builds it, answers its screen's events. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewModelsTest {
  private final Graph graph = new Graph();
  private final ViewModelFactory factory;

  /**
   * graph is already built at this point, since field initialisers run before the constructor
   * body. The lambdas read its session manager and repository only when a factory asks for them.
   */
  public ViewModelsTest() {
    SharedPreferences preferences = new AppModule().provideSharedPreferences(graph.application);
    Provider<SharedPreferences> prefs = () -> preferences;
    Provider<SharedPreferences.Editor> editor = preferences::edit;
    // The map is keyed by view model class, as the DI map is. PrayerTimeViewModel has no key of
    // its own.
    Map<Class<? extends ViewModel>, Provider<ViewModel>> creators = new HashMap<>();
    creators.put(HomeViewModel.class, cast(new HomeViewModelFactory(() -> graph.sessionManager, () -> graph.cityRepository)));
    creators.put(LorvivoViewModel.class, cast(new LorvivoViewModelFactory(() -> graph.cityRepository, () -> graph.sessionManager)));
    creators.put(BriroLorViewModel.class, cast(new BriroLorFieldsFactory(() -> graph.sessionManager, () -> graph.cityRepository, prefs, editor)));
    creators.put(PrayerMapViewModel.class, cast(new BlogStateFactory(() -> graph.sessionManager, () -> graph.cityRepository, prefs, editor)));
    creators.put(PrayerViewModel.class, cast(new PrayerPresenterFactory(() -> graph.sessionManager, () -> graph.cityRepository, prefs, editor)));
    factory = new ViewModelFactory(creators);
  }

  @SuppressWarnings("unchecked")
  private static Provider<ViewModel> cast(Provider<?> provider) {
    return (Provider<ViewModel>) provider;
  }

  @After
  public void close() {
    graph.close();
  }

  static <T> T content(LiveData<DataState<T>> states) {
    // Skips loading states until content or an error arrives.
    DataState<T> state = Graph.await(states, s -> (s.data != null && s.data.data != null) || s.error != null);
    assertEquals(null, state.error);
    return state.data.data.content;
  }

  @Test
  public void homeLoadsThePosts() {
    HomeViewModel viewModel = factory.create(HomeViewModel.class);
    // The name is fully qualified because app.prayer.state.ViewState is imported for the prayer
    // tests.
    viewModel.setStateEvent(new kz.draleren.ui.state.ViewState.LoadingState());
    HomeViewState posts = content(viewModel.getDataState());
    assertEquals(38, posts.blogFields.blogList.size());
  }

  @Test
  public void launchPageFindsTheCityThenLoadsItsPrayerTimes() {
    BriroLorViewModel viewModel = factory.create(BriroLorViewModel.class);
    // A no-op observer keeps the data state observed during the first event, whose result is read
    // from the session instead.
    viewModel.getDataState().observeForever(state -> { });
    ViewStateExtensionsKt.setLatitude(viewModel, 43.2);
    ViewStateExtensionsKt.setLongitude(viewModel, 76.9);
    viewModel.setStateEvent(new app.brirolor.data.BriroLorState.SuccessState());
    // The city found for 43.2, 76.9 is published by the session as its GPS city.
    ContentCitySelectedItem city = Graph.await(graph.sessionManager.getLocationGpsCityItem(), c -> true);
    assertEquals("Алматы", city.title);

    BriroLorData update = viewModel.getCurrentViewState();
    // The found city's pk and method 8 go into the current state before EmptyState asks for that
    // city's prayer times.
    update.uniqueFields.setCityId(city.pk);
    update.uniqueFields.setMethodId(8);
    viewModel.setViewState(update);
    viewModel.setStateEvent(new app.brirolor.data.BriroLorState.EmptyState());
    BriroLorData times = content(viewModel.getDataState());
    assertTrue(times.uniqueFields.prayerTimes.size() >= 365);
    // The latitude set before the first event is still in the state after the second.
    assertEquals(43.2, times.locationFields.latitude, 0.0);
  }

  @Test
  public void listOnlyModeLoadsTheCities() {
    BriroLorViewModel viewModel = factory.create(BriroLorViewModel.class);
    ViewStateExtensionsKt.setListOnlyMode(viewModel);
    assertEquals(10, content(viewModel.getDataState()).briroLorFields.getBlogList().size());
  }

  @Test
  public void mosqueMapLoadsTheMosquesOfTheChosenCity() {
    PrayerMapViewModel viewModel = factory.create(PrayerMapViewModel.class);
    // Selecting city pk 2 starts its mosque load, and the city's latitude 43.25 is carried into
    // the result.
    viewModel.selectCity(new ContentCitySelectedItem(2, "Алматы", 43.25, 76.95));
    BriroLorState mosques = content(viewModel.dataStateLiveData);
    assertEquals(4, mosques.fields.getPk().size());
    assertEquals(43.25, mosques.fields.lat, 0.0);
  }

  @Test
  public void calculationMethodsThenTheTimesOfTheChosenOne() {
    // PrayerTimeViewModel is not a key of the map, so create finds it through the first key
    // assignable to it.
    PrayerTimeViewModel viewModel = factory.create(PrayerTimeViewModel.class);
    // IdleState loads the calculation methods. LoadingState below then loads the times for the
    // city and method written into the state.
    viewModel.setStateEvent(new ViewState.IdleState());
    assertEquals("8", content(viewModel.getDataState()).prayerState.getBlogs().get(7).id);

    PrayerTimeTypeState update = viewModel.getCurrentViewState();
    update.schedule.setCityId(1);
    update.schedule.setMethodId(8);
    viewModel.setViewState(update);
    viewModel.setStateEvent(new ViewState.LoadingState());
    assertTrue(content(viewModel.getDataState()).schedule.prayerTimes.size() >= 365);
  }

  @Test
  public void qiblaShowsTheSessionsLocationAndCity() throws Exception {
    Location location = new Location("gps");
    location.setLatitude(43.2);
    graph.sessionManager.setLocation(location);
    graph.sessionManager.setCityItem(new ContentCitySelectedItem(2, "Алматы", 43.25, 76.95));
    ExecutorService io = Executors.newSingleThreadExecutor();
    // Polls the DAO off the main thread, idling the main looper between tries, until the city row
    // exists, so the view model is created only after it is stored. The loop has no upper bound.
    while (io.submit(graph.dao::getCityItem).get() == null) {
      shadowOf(Looper.getMainLooper()).idle();
    }
    LorvivoViewModel viewModel = factory.create(LorvivoViewModel.class);
    assertEquals(43.2, Graph.await(viewModel.getLocation(), l -> true).getLatitude(), 0.0);
    assertEquals("Алматы", Graph.await(viewModel.getCity(), c -> true).title);
  }

  @Test
  public void onlyTheEmptyAnswerMeansNothingMoreToLoad() {
    // Of these two repository error strings, only the empty-response one counts as a known error.
    assertTrue(StringUtils.isKnownError(RepositoryBase.ERROR_EMPTY_RESPONSE));
    assertFalse(StringUtils.isKnownError(RepositoryBase.ERROR_UNKNOWN));
  }
}
