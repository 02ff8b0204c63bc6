/*
 * Observer that passes each non-null DataState first to the fragment's handleDataState and then to
 * its stateChangeListener, in that order; null values are ignored.
 */
package app.home.fragment;

import androidx.lifecycle.Observer;

import app.core.DataState;

public final class StateObserver<T> implements Observer {

   public final HomePageFragment fragment;

   @Override
   public void onChanged(Object value) {
      DataState dataState = (DataState) value;
      if (dataState != null) {
          fragment.handleDataState(dataState);
          fragment.stateChangeListener.onDataStateChange(dataState);
      }
   }

   public StateObserver(HomePageFragment fragment) {
      this.fragment = fragment;
   }
}
