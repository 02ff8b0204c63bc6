/*
 * Publishes the given location as the session's latest location.
 */
package app.session

import android.location.Location

fun SessionManager.setLastLocationCoroutine(location: Location) {

    lastLocationLiveData.value = location
}
