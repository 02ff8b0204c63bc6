/*
 * View state observer that, for each non-empty blog list, publishes the list to the session's
 * content post list and stores it as the fragment's items; null states and empty lists change
 * nothing.
 */
package app.home.fragment;

import androidx.lifecycle.Observer;

import kz.draleren.ui.state.HomeViewState;

public final class ItemsObserver<T> implements Observer {

   public final HomePageFragment fragment;

   @Override
   public void onChanged(Object value) {
      HomeViewState homeViewState = (HomeViewState) value;
      if (homeViewState != null && !homeViewState.blogFields.blogList.isEmpty()) {
          fragment.getSessionManager().setContentPostList(homeViewState.blogFields.blogList);
          fragment.items = homeViewState.blogFields.blogList;
      }
   }

   public ItemsObserver(HomePageFragment fragment) {
      this.fragment = fragment;
   }
}
