/*
 * Turns the map screen's events into data states. Empty loads the city list into the session;
 * every other event loads the mosques for the page, lat and lng that selectCity last wrote into
 * the view state. Those values are read when the event is handled, so selectCity must run before a
 * non-Empty event. Both results are the repository's fetch mapped, so loading and error flags pass
 * through unchanged.
 */
package app.blog.factory

import android.content.SharedPreferences
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.blog.model.BlogStatus
import app.blog.model.BriroLorState
import app.city.model.ContentCitySelectedItem
import app.core.BaseViewModel
import app.core.DataState
import app.repository.home.CityRepository
import app.repository.home.HomeRepository
import app.repository.home.MosquePostRepository
import app.session.SessionManager

/**
 * The mosque map's view model: the mosques of the city chosen last, whose id and coordinates the
 * view state holds in page, lat and lng.
 */
class PrayerMapViewModel(
    private val sessionManager: SessionManager,
    private val cityRepository: CityRepository,
    sharedPreferences: SharedPreferences,
    editor: SharedPreferences.Editor
) : BaseViewModel<BlogStatus, BriroLorState>() {

    override fun handleStateEvent(stateEvent: BlogStatus): LiveData<DataState<BriroLorState>> {
        // Empty: the city list, fetched and cached as the location page's list is, for the session.
        if (stateEvent is BlogStatus.Empty) {
            return HomeRepository(cityRepository, sessionManager.isInternetConnected(), true, false, true)
                .fetch()
                .map { dataState ->
                    dataState.data?.data?.content?.briroLorFields?.blogList?.let {
                        // An empty list leaves the session's earlier city list in place. A
                        // non-empty one is copied into a new ArrayList before it is stored.
                        if (it.isNotEmpty()) sessionManager.setContentCityList(ArrayList(it))
                    }
                    // Only the error and loading flags reach the screen; data is always null, so
                    // the list is read from the session.
                    DataState<BriroLorState>(dataState.error, dataState.loading, null)
                }
        }
        // This one fields object gives the page for the request and the lat and lng written into
        // the answer.
        val city = getCurrentViewState().fields
        return MosquePostRepository(cityRepository, city.page, sessionManager.isInternetConnected(), true, false, true)
            .fetch()
            .map { dataState ->
                dataState.data?.data?.content?.fields?.let {
                    // The answer takes the selected city's coordinates from the view state. When
                    // the answer has no fields, the state passes through untouched.
                    it.lat = city.lat
                    it.lng = city.lng
                }
                dataState
            }
    }

    override fun getInitialViewState(): BriroLorState = BriroLorState()

    fun currentViewState(): BriroLorState = getCurrentViewState()

    /**
     * The device's location, as the session holds it.
     */
    fun locationEvents(): LiveData<Location> = sessionManager.locationLatLng

    /**
     * The item's values are stored first because handleStateEvent reads them from the view state,
     * not from the event. Loading is not Empty, so it takes the mosque branch; an item with pk 7
     * makes that request use page 7.
     */
    fun selectCity(item: ContentCitySelectedItem) {
        val update = getCurrentViewState()
        update.fields.page = item.pk
        update.fields.lat = item.lat
        update.fields.lng = item.lng
        setViewState(update)
        setStateEvent(BlogStatus.Loading())
    }
}
