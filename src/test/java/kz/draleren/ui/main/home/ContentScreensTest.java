/*
 * Opens the content screens reached from a returning user's home list: a lesson list with a web
 * page, its toolbar, error dialog and video item; a header list; and the prayer table, whose
 * buttons pick pages by language and gender. Each screen is built from the intent the previous tap
 * returned, so the steps depend on each other in order. The second test builds a 40-post list
 * directly to check that row dividers stay right as holders are reused.
 */
package kz.draleren.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.city.model.ContentPost;
import app.city.model.Gender;
import app.ids.ViewIds;
import java.util.ArrayList;
import java.util.List;
import kz.draleren.AppRule;
import kz.draleren.R;
import kz.draleren.ui.main.MainActivity;
import kz.draleren.ui.main.ReturningUser;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: the content screens, reached from the home page. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
  @Rule public AppRule app = new AppRule();

  @Test
  public void listsHeaderListWebPagesAndPrayerTable() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class, ReturningUser.open("ru", "men")).setup().get();
    RecyclerView home = ReturningUser.homeList(main);

    // Видеоуроки: its two lessons; a lesson's page; its video.
    RecyclerView lessons = list(Robolectric.buildActivity(ContentListActivity.class, ReturningUser.tapRow(home, 6)).setup().get());
    assertEquals(2, lessons.getAdapter().getItemCount());
    assertEquals("Намаз для начинающих", ((TextView) ReturningUser.row(lessons, 0).findViewById(ViewIds.title_text)).getText().toString());
    ContentWebViewActivity lesson = Robolectric.buildActivity(ContentWebViewActivity.class, ReturningUser.tapRow(lessons, 0)).setup().get();
    assertEquals("http://content.example/api/v1/page/16", shadowOf((WebView) lesson.findViewById(ViewIds.webview)).getLastLoadedUrl());
    // Its toolbar: the page's title, the category's colour and the back arrow.
    assertEquals("Намаз для начинающих", lesson.getTitle().toString());
    Toolbar toolbar = lesson.findViewById(ViewIds.toolbar);
    // The toolbar takes the category's colour, read back from its ColorDrawable background.
    assertEquals(Color.parseColor("#283593"), ((ColorDrawable) toolbar.getBackground()).getColor());
    assertTrue((lesson.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    // The page's script reports an error on the WebView's own thread: the dialog shows it.
    ContentWebViewActivity.JavascriptBridge bridge = (ContentWebViewActivity.JavascriptBridge)
        shadowOf((WebView) lesson.findViewById(ViewIds.webview)).getJavascriptInterface("AndroidTextListener");
    List<Throwable> failures = new ArrayList<>();
    // Calls the bridge from a thread other than main, as script calls arrive. Any exception is
    // collected and asserted empty, since one thrown on that thread would not fail the test
    // itself.
    Thread script = new Thread(() -> {
      try {
        bridge.onError("Страница не найдена");
      } catch (Throwable e) {
        failures.add(e);
      }
    });
    script.start();
    script.join();
    assertEquals(List.of(), failures);
    // The dialog appears only once the bridge's work reaches the main looper, so the test polls
    // for it.
    AppRule.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
    assertEquals("Страница не найдена", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    ShadowDialog.getLatestDialog().dismiss();
    // The video item must be visible on the lesson's menu before clicking it; clicking it starts
    // another ContentWebViewActivity for the video page.
    assertTrue(shadowOf(lesson).getOptionsMenu().findItem(R.id.action_video).isVisible());
    shadowOf(lesson).clickMenuItem(R.id.action_video);
    Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    WebView videoPage = Robolectric.buildActivity(ContentWebViewActivity.class, video).setup().get().findViewById(ViewIds.webview);
    assertEquals("http://content.example/video/16", shadowOf(videoPage).getLastLoadedUrl());

    // Омовение: a header list with the post's title and its two children.
    ContentHeaderListActivity ablution = Robolectric.buildActivity(ContentHeaderListActivity.class, ReturningUser.tapRow(home, 3)).setup().get();
    assertEquals("Омовение", ((TextView) ablution.findViewById(ViewIds.title_text)).getText().toString());
    assertEquals(2, ((RecyclerView) ablution.findViewById(ViewIds.blog_post_recyclerview)).getAdapter().getItemCount());

    // Время намаза: the prayer table; its 11 buttons open the pages for Russian and men.
    RecyclerView table = list(Robolectric.buildActivity(ContentListActivity.class, ReturningUser.tapRow(home, 7)).setup().get());
    List<String> pages = new ArrayList<>();
    for (int row = 0; row < 5; row++) {
      for (View button : ReturningUser.buttons(ReturningUser.row(table, row))) {
        // The shared prefix is stripped so that only page ids are compared, in tap order.
        pages.add(HomePageTest.url(ReturningUser.tap(button)).replace("http://prayers.example/api/v1/page/", ""));
      }
    }
    assertEquals(List.of("118", "99", "562", "564", "563", "565", "566", "179", "590", "567", "568"), pages);
    // A Kazakh-speaking woman gets her own pages.
    RuntimeEnvironment.getApplication().getSharedPreferences("kz.classicnamazapp.APP_PREFERENCES", 0).edit()
        .putString("language_key", "kk").commit();
    ReturningUser.session.setGender(Gender.WOMEN);
    assertEquals("http://prayers.example/api/v1/page/159", HomePageTest.url(ReturningUser.tapRow(table, 0)));
  }

  /** In a long list only the last row lacks a divider, also after its holder shows another row. */
  @Test
  public void recycledRowsKeepTheirDividers() {
    ArrayList<ContentPost> posts = new ArrayList<>();
    for (int i = 1; i <= 40; i++) {
      // Forty posts with ids 1 to 40, all under parent 4, each pointing to its own page.
      posts.add(new ContentPost(i, "Дуа " + i, null, 1, i, 4, "ru", "http://content.example/api/v1/page/" + i, null, null, null, null, i % 2, null));
    }
    ContentPost parent = new ContentPost(4, "Дуа", null, 1, 2, 0, "ru", null, null, null, null, "#6A1B9A", 1, null);
    RecyclerView list = list(Robolectric.buildActivity(ContentListActivity.class,
        ContentListActivity.LAUNCHER.createIntent(RuntimeEnvironment.getApplication(), posts, parent, parent.color)).setup().get());
    // Row 39 is checked first, then rows 0 to 38 scroll back into view. Holders that showed the
    // last row get rebound to earlier rows, and each must show its divider again.
    assertEquals(View.GONE, ReturningUser.row(list, 39).findViewById(ViewIds.divider).getVisibility());
    for (int i = 0; i < 39; i++) {
      assertEquals("row " + i, View.VISIBLE, ReturningUser.row(list, i).findViewById(ViewIds.divider).getVisibility());
    }
  }

  /**
   * Returns the activity's post list.
   */
  static RecyclerView list(ContentListActivity activity) {
    return activity.findViewById(ViewIds.blog_post_recyclerview);
  }
}
