/*
 * Checks the adapter of the prayer time table: submitted posts are shown ordered by sort, and each
 * row's buttons call a fixed set of action listener methods. Rows are created and bound by hand in
 * a themed parent, with no RecyclerView.
 */
package app.home.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.R;
import app.city.model.ContentPost;
import app.ids.ViewIds;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeTableAdapterTest {
  /**
   * Builds a post with only pk, sort (fifth argument) and type (thirteenth argument) set. Every
   * other field is null or 0.
   */
  private static ContentPost post(int pk, Integer sort) {
    return post(pk, 0, sort);
  }

  private static ContentPost post(int pk, int type, Integer sort) {
    return new ContentPost(pk, null, null, null, sort, 0, null, null, null, null, null, null, type, null);
  }

  @Test
  public void rowsAreSortedBySortWithNullAsZero() {
    TimeTableAdapter adapter = new TimeTableAdapter((index, post) -> { });
    // With null read as 0, the sorts 20, null, 4 and -1 order as -1, 0, 4, 20, which gives pks 4,
    // 2, 3, 1.
    adapter.submitList(Arrays.asList(post(1, 20), post(2, null), post(3, 4), post(4, -1)));

    assertEquals(4, adapter.getItemCount());
    List<Integer> order = new ArrayList<>();
    for (ContentPost post : adapter.differ.getCurrentList()) {
      order.add(post.pk);
    }
    assertEquals(Arrays.asList(4, 2, 3, 1), order);
  }

  @Test
  public void eachTableButtonOpensItsPage() {
    List<Integer> actions = new ArrayList<>();
    TimeTableAdapter adapter = new TimeTableAdapter((index, post) -> { });
    adapter.actionListener = new TimeTableAdapter.TimeActionListener() {
      public void onAction1() { actions.add(1); }
      public void onAction2() { actions.add(2); }
      public void onAction3() { actions.add(3); }
      public void onAction4() { actions.add(4); }
      public void onAction5() { actions.add(5); }
      public void onAction6() { actions.add(6); }
      public void onAction7() { actions.add(7); }
      public void onAction8() { actions.add(8); }
      public void onAction9() { actions.add(9); }
      public void onAction10() { actions.add(10); }
      public void onAction11() { actions.add(11); }
    };
    // Five posts whose pk and type both run from -20 to -24, with sorts 1 to 5, so the rows keep
    // this order.
    adapter.submitList(Arrays.asList(post(-20, -20, 1), post(-21, -21, 2), post(-22, -22, 3), post(-23, -23, 4), post(-24, -24, 5)));
    // The parent context carries an AppCompat theme, which AppCompat widgets check for when they
    // are inflated.
    FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light));

    // The rows of the table page in order (fadjr, zuhr, asr, magrib, isha), each button top to bottom.
    for (int position = 0; position < adapter.getItemCount(); position++) {
      BaseItemViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
      adapter.onBindViewHolder(holder, position);
      for (int id : new int[] {ViewIds.textView, ViewIds.textView2, ViewIds.textView3}) {
        View button = holder.itemView.findViewById(id);
        // Not every row has all three ids, and a missing button is skipped.
        if (button != null) {
          button.performClick();
        }
      }
    }
    // Eleven calls, in row order and then top to bottom within a row. Changing any row's wiring,
    // the row order or the button order changes this list.
    assertEquals(Arrays.asList(1, 9, 6, 7, 8, 4, 3, 10, 2, 5, 11), actions);
  }
}
