/*
 * Turns each new Location into view state for the launch page. Latitude and longitude are each
 * written by reading the view model's current BriroLorData, changing its locationFields and
 * setting it back, and then a SuccessState event is sent. Afterwards it logs the update and points
 * the session's current-city LiveData at a new LocationTitleObserver, which reaches the activity
 * through this observer.
 */
package app.launchpage;

import android.location.Location;

import app.brirolor.data.BriroLorState;
import app.brirolor.data.BriroLorData;
import app.core.BaseViewModel;

import kz.draleren.ui.main.launchpage.LocationLaunchPageActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class LocationLatLngObserver<T> implements Observer<T> {
    public final LocationLaunchPageActivity activity;

    public LocationLatLngObserver(LocationLaunchPageActivity locationLaunchPageActivity) {
        this.activity = locationLaunchPageActivity;
    }

    @Override
    public void onChanged(Object o) {
        Location location = (Location) o;
        BaseViewModel viewModel = this.activity.getViewModel();
        double latitude = location.getLatitude();
        if (viewModel == null) {
            Intrinsics.throwJavaNpe("$this$setLatitude");
            throw null;
        }
        // The cast assumes the view model's state is BriroLorData; the object read is changed and
        // then passed to setViewState.
        BriroLorData latitudeState = (BriroLorData) viewModel.getCurrentViewState();
        latitudeState.locationFields.latitude = latitude;
        viewModel.setViewState(latitudeState);
        BaseViewModel viewModel2 = this.activity.getViewModel();
        double longitude = location.getLongitude();
        if (viewModel2 == null) {
            Intrinsics.throwJavaNpe("$this$setLongitude");
            throw null;
        }
        BriroLorData longitudeState = (BriroLorData) viewModel2.getCurrentViewState();
        longitudeState.locationFields.longitude = longitude;
        viewModel2.setViewState(longitudeState);
        // Sent only after both coordinates are in the state.
        this.activity.getViewModel().setStateEvent(new BriroLorState.SuccessState());
        Object[] objArr = new Object[0];
        Timber.d("LocationLaunchPage location observed", objArr);
        // The title is shown from the current city only after both coordinates have been stored.
        // The title observer of an earlier update is replaced, not joined by another.
        this.activity.getSessionManager().getCurrentCity().removeObservers(this.activity);
        // Registered with the activity as lifecycle owner, so it delivers only while the activity
        // is started and is removed when the activity is destroyed.
        this.activity.getSessionManager().getCurrentCity().observe(this.activity, new LocationTitleObserver(this));
    }
}
