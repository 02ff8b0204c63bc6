/*
 * Maps each method-screen event to a LiveData of data states. IdleState passes the method-list
 * fetch through unchanged. LoadingState fetches prayer times for the city id and method id held in
 * the view state's fields as page and method, then rebuilds the screen state around them. Both
 * branches read the view state when the event is handled, so those ids must be set first. Any
 * other event yields a LiveData that never emits.
 */
package app.core.ui.screens.prayer

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.core.BaseViewModel
import app.core.DataState
import app.core.mapData
import app.prayer.state.PrayerTimeTypeState
import app.prayer.state.ViewState
import app.prayer.ui.state.PrayerTimeState
import app.repository.home.CityRepository
import app.repository.home.PrayTimeTypesRepository
import app.session.SessionManager

/**
 * The calculation-method screen's view model: the methods (IdleState) and the prayer times of the
 * city and method in the view state (LoadingState).
 */
open class PrayerTimeViewModel(
    private val sessionManager: SessionManager,
    private val cityRepository: CityRepository,
    sharedPreferences: SharedPreferences,
    editor: SharedPreferences.Editor
) : BaseViewModel<ViewState, PrayerTimeTypeState>() {

    override fun handleStateEvent(stateEvent: ViewState): LiveData<DataState<PrayerTimeTypeState>> {
        val viewState = getCurrentViewState()
        return when (stateEvent) {
            is ViewState.IdleState ->
                PrayTimeTypesRepository(cityRepository, sessionManager.isInternetConnected(), true, false, true).fetch()

            is ViewState.LoadingState ->
                cityRepository.loadPrayerTimes(viewState.fields.page, viewState.fields.method).map { dataState ->
                    dataState.mapData {
                        // The result keeps fields2, the method list's state, and wraps the times
                        // with the current page, method, filter and order. The two booleans and
                        // the trailing 0 are fixed. A state without data keeps its error and
                        // loading flags and carries no data.
                        val fields = viewState.fields
                        PrayerTimeTypeState(
                            viewState.fields2,
                            PrayerTimeState.PrayerTimeFields(it, fields.page, fields.method, false, true, fields.filter, fields.order),
                            0
                        )
                    }
                }

            else -> liveData {}
        }
    }

    override fun getInitialViewState(): PrayerTimeTypeState = PrayerTimeTypeState()
}
