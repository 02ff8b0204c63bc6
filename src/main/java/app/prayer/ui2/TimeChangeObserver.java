/*
 * Forwards each non-null DataState first to the activity's dispatchIncomingData and then to its
 * state change listener; null values are ignored.
 */
package app.prayer.ui2;

import app.core.DataState;
import kz.draleren.ui.main.settings.SettingsTimeChangeActivity;

import androidx.lifecycle.Observer;

public final class TimeChangeObserver<T> implements Observer<T> {
  public final SettingsTimeChangeActivity activity;

  public TimeChangeObserver(SettingsTimeChangeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(T value) {
    DataState dataState = (DataState) value;
    if (dataState != null) {
      // The activity is passed explicitly because dispatchIncomingData is a static method on the
      // activity class.
      SettingsTimeChangeActivity.dispatchIncomingData(this.activity, dataState);
      this.activity.getStateChangeListener().onStateChanged(dataState);
    }
  }
}
