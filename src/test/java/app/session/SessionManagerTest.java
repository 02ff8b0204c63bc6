/*
 * Checks two session rules. The post list keeps only posts in the server language whose gender is
 * null, the string "null" or the chosen gender. The chosen city is also stored, so a new
 * SessionManager over the same DAO and preferences reads the last one.
 */
package app.session;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.Graph;
import app.city.model.ContentCitySelectedItem;
import app.city.model.ContentPost;
import app.city.model.Gender;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionManagerTest {
  private final Graph graph = new Graph();

  @After
  public void close() {
    graph.close();
  }

  static ContentPost post(int pk, String lang, String gender) {
    // Each post's sort equals its pk, and only language and gender vary.
    return new ContentPost(pk, "t" + pk, null, 1, pk, 0, lang, null, gender, null, null, null, 0, null);
  }

  /**
   * Takes the first non-null list, even an empty one, and returns its pks in the order shown.
   */
  static List<Integer> shown(SessionManager session) {
    List<Integer> pks = new ArrayList<>();
    for (ContentPost post : Graph.await(session.getContentPostList(), l -> true)) {
      pks.add(post.pk);
    }
    return pks;
  }

  @Test
  public void postsAreFilteredByGenderAndServerLanguage() {
    SessionManager session = graph.sessionManager;
    List<ContentPost> posts = Arrays.asList(post(1, "ru", null), post(2, "ru", "men"), post(3, "ru", "women"),
        post(4, "kz", null), post(5, "kz", "women"), post(6, "ru", "null"));

    assertEquals(Gender.MEN, session.getGender());
    assertEquals("ru", session.getLanguage(true));
    assertEquals(Arrays.asList(), shown(session));
    session.setContentPostList(posts);
    // With men and "ru", post 3 fails on gender and posts 4 and 5 fail on language, which leaves
    // 1, 2 and 6.
    assertEquals(Arrays.asList(1, 2, 6), shown(session));

    session.setGender(Gender.WOMEN);
    // Storing "kk" makes the server language "kz" while the app language stays "kk". The list is
    // then set again, so the new gender and language apply to it.
    session.preferences.edit().putString("language_key", "kk").commit();
    assertEquals("kz", session.getLanguage(true));
    assertEquals("kk", session.getLanguage(false));
    session.setContentPostList(posts);
    assertEquals(Arrays.asList(4, 5), shown(session));
  }

  @Test
  public void theLastChosenCityIsReadAfterARestart() {
    SessionManager session = graph.sessionManager;
    ContentCitySelectedItem almaty = new ContentCitySelectedItem(2, "Алматы", 43.25, 76.95);
    ContentCitySelectedItem pavlodar = new ContentCitySelectedItem(7, "Павлодар", 52.29, 76.97);
    session.setCityItem(almaty);
    // Each await holds until that city is published, so the second write comes only after the
    // first has landed.
    Graph.await(session.getCityItem(), almaty::equals);
    session.setCityItem(pavlodar);
    Graph.await(session.getCityItem(), pavlodar::equals);

    SessionManager restarted = new SessionManager(graph.application, graph.dao, session.preferences);
    assertEquals(pavlodar, Graph.await(restarted.getCityItem(), city -> true));
  }
}
