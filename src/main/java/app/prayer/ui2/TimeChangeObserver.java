package app.prayer.ui2;

import app.core.DataState;
import kz.draleren.ui.main.settings.SettingsTimeChangeActivity;

import m.n.z;

public final class TimeChangeObserver<T> implements z {
  public final SettingsTimeChangeActivity activity;

  public TimeChangeObserver(SettingsTimeChangeActivity activity) {
    this.activity = activity;
  }

  /**
   * Null states are ignored; otherwise the activity receives the state first, then its
   * state-change listener.
   */
  @Override
  public void a(Object value) {
    DataState dataState = (DataState) value;
    if (dataState != null) {
      SettingsTimeChangeActivity.forwardData(this.activity, dataState);
      this.activity.getStateChangeListener().onStateChanged(dataState);
    }
  }
}
