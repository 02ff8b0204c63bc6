/*
 * Runs each repository against the local prayer API server and the Room database that Graph
 * builds, reading the first finished DataState of each fetch. The counts and ids come from that
 * server's data. The tests cover cities, posts, mosques and calculation methods, concurrent
 * fetches, the city of a location, prayer times stored and read back by day, and an error answer.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.lifecycle.LiveData;
import app.Graph;
import app.blog.model.BriroLorState;
import app.brirolor.data.BriroLorData;
import app.city.model.ContentCitySelectedItem;
import app.city.model.SchedulePrayerTime;
import app.core.DataState;
import app.prayer.state.PrayerTimeTypeState;
import app.repository.home.BlogPostRepository;
import app.repository.home.HomeRepository;
import app.repository.home.MosquePostRepository;
import app.repository.home.PrayTimeTypesRepository;
import app.repository.home.SearchBlogPostsResource;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import kz.draleren.ui.state.HomeViewState;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each repository loads its answer from the server into Room and serves it out as its state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RepositoriesTest {
  private final Graph graph = new Graph();

  @After
  public void close() {
    graph.close();
  }

  static <T> T content(LiveData<DataState<T>> states) {
    // Skips loading states and stops at the first state that carries content or an error.
    DataState<T> state = Graph.await(states, s -> (s.data != null && s.data.data != null) || s.error != null);
    assertNull(state.error);
    return state.data.data.content;
  }

  @Test
  public void citiesPostsMosquesAndMethodsComeBackFromTheCache() {
    BriroLorData cities = content(new HomeRepository(graph.cityRepository, true, true, true, true).fetch());
    assertEquals(10, cities.briroLorFields.blogList.size());
    assertTrue(cities.briroLorFields.isQueryExhausted);

    HomeViewState posts = content(new BlogPostRepository(graph.cityRepository, true, true, true, true).fetch());
    assertEquals(38, posts.blogFields.blogList.size());

    BriroLorState mosques = content(new MosquePostRepository(graph.cityRepository, 2, true, true, true, true).fetch());
    assertEquals(4, mosques.fields.mosques.size());

    PrayerTimeTypeState methods = content(new PrayTimeTypesRepository(graph.cityRepository, true, true, true, true).fetch());
    // In the methods list, index 7 holds id "8".
    assertEquals("8", methods.fields2.prayerTimes.get(7).id);
  }

  /** The mosques, the methods and the city list load side by side: none cancels another. */
  @Test
  public void fetchesOfOtherDataDoNotCancelEachOther() {
    // The mosques and methods fetches start before the city list is awaited, so all three are
    // under way together. Each must still end with its own content.
    LiveData<DataState<BriroLorState>> mosques = new MosquePostRepository(graph.cityRepository, 2, true, true, true, true).fetch();
    LiveData<DataState<PrayerTimeTypeState>> methods = new PrayTimeTypesRepository(graph.cityRepository, true, true, true, true).fetch();
    assertEquals(10, content(new HomeRepository(graph.cityRepository, true, true, true, true).fetch()).briroLorFields.blogList.size());
    assertEquals(4, content(mosques).fields.mosques.size());
    assertEquals("8", content(methods).fields2.prayerTimes.get(7).id);
  }

  @Test
  public void theCityOfALocationReachesTheRepository() {
    // The fetch's own LiveData is not read. The city for 43.2, 76.9 is checked where the
    // repository publishes it, and any non-null value is accepted.
    new SearchBlogPostsResource(graph.cityRepository, 43.2, 76.9, true, true, true, true).fetch();
    ContentCitySelectedItem city = Graph.await(graph.cityRepository.cities, c -> true);
    assertEquals("Алматы", city.title);
  }

  @Test
  public void prayerTimesAreStoredAndReadBackByDay() throws Exception {
    List<SchedulePrayerTime> times = content(graph.cityRepository.loadPrayerTimes(1, 8));
    // Expects at least a year's worth of days.
    assertTrue(times.size() >= 365);
    // Today's key uses the dd.MM.yyyy pattern, a two-digit day and month followed by the year,
    // which the stored rows are looked up by.
    String today = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date());
    // The DAO runs on another thread because Room refuses queries on the main thread unless the
    // database is built to allow them.
    List<SchedulePrayerTime> stored = Executors.newSingleThreadExecutor().submit(() -> graph.dao.getScheduleTime(today)).get();
    assertEquals(1, stored.size());
    assertTrue(stored.get(0).fadjrTime.matches("\\d\\d:\\d\\d"));
    // The session's prayer time list ends up holding every loaded day, not only today.
    assertEquals(times.size(), Graph.await(graph.sessionManager.getPrayerTimeList(), l -> !l.isEmpty()).size());
  }

  @Test
  public void anErrorAnswerBecomesAnErrorState() {
    DataState<BriroLorState> state = Graph.await(
        new MosquePostRepository(graph.cityRepository, 99, true, true, true, true).fetch(), s -> s.error != null);
    // The message is the server's own text for city 99, and loading is off once the error state
    // arrives.
    assertEquals("unknown city_id: 99", state.error.content.response.message);
    assertFalse(state.loading.isLoading);
  }
}
