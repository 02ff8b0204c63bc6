/*
 * Maps each launch-page event to a LiveData of data states built from the current view state. The
 * three results are a location lookup that also records the found city in the session, prayer
 * times reshaped into BriroLorData, and the city list passed through. Every branch reads its
 * inputs (latitude, longitude, city id, method id) from the view state when the event is handled,
 * so the screen must set them first. Any other event gets a LiveData that never emits.
 */
package app.brirolor.di

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.brirolor.data.BriroLorData
import app.brirolor.data.BriroLorState
import app.core.BaseViewModel
import app.core.DataState
import app.core.Loading
import app.core.mapData
import app.prayer.ui.state.PrayerTimeState
import app.repository.home.CityRepository
import app.repository.home.HomeRepository
import app.repository.home.SearchBlogPostsResource
import app.session.SessionManager

/**
 * The launch page's view model: the city for the device's location (SuccessState), the prayer
 * times of the chosen city and method (EmptyState) and the list of cities (LoadingState).
 */
class BriroLorViewModel(
    private val cityRepository: CityRepository,
    private val sessionManager: SessionManager,
    sharedPreferences: SharedPreferences,
    editor: SharedPreferences.Editor
) : BaseViewModel<BriroLorState, BriroLorData>() {

    override fun handleStateEvent(stateEvent: BriroLorState): LiveData<DataState<BriroLorData>> {
        val viewState = getCurrentViewState()
        return when (stateEvent) {
            is BriroLorState.SuccessState -> MediatorLiveData<DataState<BriroLorData>>().apply {
                // The lookup's own states are forwarded unchanged, and the same mediator also
                // listens to cityRepository.cities.
                addSource(
                    SearchBlogPostsResource(
                        cityRepository, viewState.locationFields.latitude, viewState.locationFields.longitude,
                        sessionManager.isInternetConnected(), true, true, false
                    ).fetch()
                ) { value = it }
                // The city found for the location becomes the session's GPS city.
                addSource(cityRepository.cities) { city ->
                    sessionManager.setCurrentCity(city)
                    // Once a city arrives, loading is switched off with no data and no error,
                    // replacing whatever state the lookup sent last.
                    value = DataState(null, Loading(false), null)
                }
            }

            is BriroLorState.EmptyState ->
                cityRepository.loadPrayerTimes(viewState.uniqueFields.cityId, viewState.uniqueFields.methodId).map { dataState ->
                    dataState.mapData {
                        // The new state keeps the view state's briroLorFields and locationFields.
                        // It wraps the fetched times with the page, method, filter and order
                        // already in uniqueFields, and the two booleans and the trailing 0 are
                        // fixed. A state without data keeps its error and loading flags and
                        // carries no data.
                        val fields = viewState.uniqueFields
                        BriroLorData(
                            viewState.briroLorFields, viewState.locationFields,
                            PrayerTimeState.PrayerTimeFields(it, fields.page, fields.method, false, true, fields.filter, fields.order),
                            0
                        )
                    }
                }

            is BriroLorState.LoadingState ->
                HomeRepository(cityRepository, sessionManager.isInternetConnected(), true, false, true).fetch()

            else -> liveData {}
        }
    }

    override fun getInitialViewState(): BriroLorData = BriroLorData()
}
