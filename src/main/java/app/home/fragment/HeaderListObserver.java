/*
 * Observer that stores each emitted list as the items field of the ContentHeaderListActivity given
 * at construction, assigning the same list reference, and sets items to null on a null emission.
 */
package app.home.fragment;

import androidx.lifecycle.Observer;

import java.util.List;

import kz.draleren.ui.main.home.ContentHeaderListActivity;

public final class HeaderListObserver<T> implements Observer {

   public final ContentHeaderListActivity activity;

   @Override
   public void onChanged(Object dataState) {
      List list = (List) dataState;
      ContentHeaderListActivity activity = this.activity;
      activity.items = list;
   }

   public HeaderListObserver(ContentHeaderListActivity activity) {
      this.activity = activity;
   }
}
