/*
 * Passes each non-null DataState to the launch page activity, first through its static
 * forwardBlogListResource and then to its state-change listener; null values are dropped. Both
 * calls use the activity given at construction.
 */
package app.launchpage;

import app.core.DataState;

import kz.draleren.ui.main.launchpage.LocationLaunchPageActivity;

import androidx.lifecycle.Observer;

public final class LaunchPageStateObserver<T> implements Observer<T> {
    public final LocationLaunchPageActivity activity;

    public LaunchPageStateObserver(LocationLaunchPageActivity locationLaunchPageActivity) {
        this.activity = locationLaunchPageActivity;
    }

    @Override
    public void onChanged(Object o) {
        DataState dataState = (DataState) o;
        if (dataState != null) {
            LocationLaunchPageActivity.forwardBlogListResource(this.activity, dataState);
            this.activity.getStateChangeListener().onStateChanged(dataState);
        }
    }
}
