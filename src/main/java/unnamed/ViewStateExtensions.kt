/*
 * Small edits of the current view state of two view models. Each setter reads the current state,
 * writes one nested field and passes the state to setViewState, and that call is what publishes
 * the change. getPrayerTimes only reads. setListOnlyMode also sends a loading event once the state
 * is marked.
 */
package unnamed

import app.blog.factory.PrayerMapViewModel
import app.brirolor.data.BriroLorState
import app.brirolor.di.BriroLorViewModel
import app.city.model.SchedulePrayerTime

/**
 * Edits of the launch page's and the mosque map's view states: each reads the current state,
 * changes one field and sets the state back.
 */
fun BriroLorViewModel.setLatitude(latitude: Double) {
    val update = getCurrentViewState()
    update.locationFields.latitude = latitude
    setViewState(update)
}

fun BriroLorViewModel.setLongitude(longitude: Double) {
    val update = getCurrentViewState()
    update.locationFields.longitude = longitude
    setViewState(update)
}

fun BriroLorViewModel.setAppliedSession(isQueryInProgress: Boolean) {
    val update = getCurrentViewState()
    // setAppliedSession writes the in-progress flag, and setSearchSession below writes the
    // exhausted flag, despite their names.
    update.uniqueFields.queryInProgress = isQueryInProgress
    setViewState(update)
}

fun BriroLorViewModel.setSearchSession(isQueryExhausted: Boolean) {
    val update = getCurrentViewState()
    update.uniqueFields.queryExhausted = isQueryExhausted
    setViewState(update)
}

fun BriroLorViewModel.getPrayerTimes(): List<SchedulePrayerTime> = getCurrentViewState().uniqueFields.prayerTimes

/**
 * Marks the city list as loading and asks for it.
 */
fun BriroLorViewModel.setListOnlyMode() {
    val update = getCurrentViewState()
    // The in-progress flag is published before the loading event goes out, so the state seen while
    // the city list loads already carries it.
    update.briroLorFields.setQueryInProgress(true)
    setViewState(update)
    setStateEvent(BriroLorState.LoadingState())
}

fun PrayerMapViewModel.setLatitude(latitude: Double) {
    val update = getCurrentViewState()
    update.fields.lat = latitude
    setViewState(update)
}

fun PrayerMapViewModel.setLongitude(longitude: Double) {
    val update = getCurrentViewState()
    update.fields.lng = longitude
    setViewState(update)
}

fun PrayerMapViewModel.setExhausted(isQueryExhausted: Boolean) {
    val update = getCurrentViewState()
    update.fields.queryExhausted = isQueryExhausted
    setViewState(update)
}
