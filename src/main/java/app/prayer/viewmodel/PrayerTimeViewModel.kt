/*
 * Loads prayer times through the repository when initialised, then sends a Refresh event to
 * itself. Handling Refresh emits one state with loading off and no data or message. Any other
 * event gives LiveData that emits nothing. The session manager and shared preferences are taken in
 * the constructor but not stored.
 */
package app.prayer.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.core.BaseViewModel
import app.core.DataState
import app.core.Loading
import app.prayer.ui.state.PrayerTimeEvent
import app.prayer.ui.state.PrayerTimeState
import app.repository.home.CityRepository
import app.session.SessionManager

class PrayerTimeViewModel(
        sessionManager: SessionManager,
        private val homeRepository: CityRepository,
        sharedPreferences: SharedPreferences,
        editor: SharedPreferences.Editor
) : BaseViewModel<PrayerTimeEvent, PrayerTimeState>() {

    override fun handleStateEvent(stateEvent: PrayerTimeEvent): LiveData<DataState<PrayerTimeState>> {
        return when (stateEvent) {
            is PrayerTimeEvent.Refresh -> liveData {
                emit(DataState(null, Loading(false), null))
            }

            else -> liveData {}
        }
    }

    override fun onInit() {
        fetchPrayerTimes()
    }

    override fun getInitialViewState(): PrayerTimeState = PrayerTimeState()

    fun fetchPrayerTimes() {
        // The repository load is started before the Refresh event is set.
        homeRepository.loadPrayerTimes()
        requestPrayerTimes()
    }

    fun requestPrayerTimes() {
        setStateEvent(PrayerTimeEvent.Refresh())
    }
}
