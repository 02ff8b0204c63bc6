/*
 * Turns home-screen state events into LiveData of DataState<HomeViewState>. LoadingState builds a
 * repository pipeline over CityRepository and returns the LiveData from its fetch. InitialState
 * emits one state with loading switched off. Other events get an empty LiveData. On init, the
 * repository is refreshed and InitialState is posted.
 */
package app.home.fragment

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.core.BaseViewModel
import app.core.DataState
import app.core.Loading
import app.repository.home.CityRepository
import app.session.SessionManager
import javax.inject.Inject
import kz.draleren.ui.state.HomeViewState
import kz.draleren.ui.state.ViewState

class HomeViewModel
@Inject
constructor(
    sessionManager: SessionManager,
    private val homeRepository: CityRepository
) : BaseViewModel<ViewState, HomeViewState>() {


    override fun handleStateEvent(stateEvent: ViewState): LiveData<DataState<HomeViewState>> {
        return when (stateEvent) {

            is ViewState.LoadingState -> {
                Log.e("wqe", "wqweqweqwewq ${getEvent()}")
                // The cache flag receives the session manager's connectivity check, and the
                // pipeline is set to fetch and notify but not save.
                app.repository.home.BlogPostRepository(
                    source = homeRepository,
                    cache = homeRepository.sessionManager.isInternetConnected(),
                    fetch = true,
                    save = false,
                    notify = true
                ).fetch()
            }

            is ViewState.InitialState -> {
                return liveData {
                    // Emits one DataState in which both the data and the error are null and
                    // loading is false.
                    emit(DataState(null, Loading(false), null))
                }
            }

            else -> liveData {}
        }
    }

    fun refreshHome() {
        homeRepository.refresh()
        // The repository is refreshed before InitialState is posted, so handling that event turns
        // loading off.
        setStateEvent(ViewState.InitialState())
    }

    override fun onInit() {
        refreshHome()
    }

    override fun getInitialViewState(): HomeViewState {
        return HomeViewState()
    }
}
