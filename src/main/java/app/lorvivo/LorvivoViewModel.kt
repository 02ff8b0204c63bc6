/*
 * Both properties are the session's own LiveData objects, taken once at construction, so the
 * screen sees every later change the session makes. The view model keeps no state of its own.
 */
package app.lorvivo

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.city.model.ContentCitySelectedItem
import app.repository.home.CityRepository
import app.session.SessionManager

/**
 * The Qibla screen's view model: the device's location and the chosen city, as the session holds
 * them.
 */
class LorvivoViewModel(
    cityRepository: CityRepository,
    sessionManager: SessionManager
) : ViewModel() {

    val location: LiveData<Location> = sessionManager.locationLatLng

    val city: LiveData<ContentCitySelectedItem> = sessionManager.getCityItem()
}
