/*
 * Observer that assigns each emitted list directly to the ContentListActivity's items field,
 * keeping the same list reference; a null emission sets items to null.
 */
package app.home.fragment;

import androidx.lifecycle.Observer;

import java.util.List;

import kz.draleren.ui.main.home.ContentListActivity;

public final class ListObserver<T> implements Observer {

   public final ContentListActivity activity;

   @Override
   public void onChanged(Object dataState) {
      List list = (List) dataState;
      ContentListActivity activity = this.activity;
      activity.items = list;
   }

   public ListObserver(ContentListActivity activity) {
      this.activity = activity;
   }
}
