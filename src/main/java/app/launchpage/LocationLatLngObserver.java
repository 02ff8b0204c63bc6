package app.launchpage;

import android.location.Location;

import app.brirolor.data.BriroLorEvent;
import app.brirolor.data.BriroLorViewState;
import app.core.BaseViewModel;

import kz.draleren.ui.main.launchpage.LocationLaunchPageActivity;

import m.n.z;

import p.q.c.h;

public final class LocationLatLngObserver<T> implements z {
    public final LocationLaunchPageActivity activity;

    public LocationLatLngObserver(LocationLaunchPageActivity locationLaunchPageActivity) {
        this.activity = locationLaunchPageActivity;
    }

    /**
     * Stores latitude and then longitude, each as a separate read, change and set of the view
     * state, and then signals success. A null location throws before any state changes.
     */
    @Override
    public void a(Object o) {
        Location location = (Location) o;
        BaseViewModel viewModel = this.activity.getViewModel();
        h.a((Object) location, "dataState");
        double latitude = location.getLatitude();
        if (viewModel == null) {
            h.a("$this$setLatitude");
            throw null;
        }
        BriroLorViewState latitudeState = (BriroLorViewState) viewModel.getCurrentViewState();
        latitudeState.locationFields.latitude = latitude;
        viewModel.setViewState(latitudeState);
        BaseViewModel viewModel2 = this.activity.getViewModel();
        double longitude = location.getLongitude();
        if (viewModel2 == null) {
            h.a("$this$setLongitude");
            throw null;
        }
        BriroLorViewState longitudeState = (BriroLorViewState) viewModel2.getCurrentViewState();
        longitudeState.locationFields.longitude = longitude;
        viewModel2.setViewState(longitudeState);
        this.activity.getViewModel().setStateEvent(new BriroLorEvent.SuccessState());
        Object[] objArr = new Object[0];
        u.a.a.c.d("LocationLaunchPage location observed", objArr);
        // The title is shown from the current city only after both coordinates have been stored.
        this.activity.getSessionManager().getCurrentCity().a(this.activity, new LocationTitleObserver(this));
    }
}
