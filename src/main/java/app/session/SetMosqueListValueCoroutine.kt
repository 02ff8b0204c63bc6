/*
 * Copies the list into a new ArrayList, then publishes that copy to observers.
 */
package app.session

import app.city.model.MosquesPost as MosquePlacesModel

fun SessionManager.setMosqueListValueCoroutine(mosqueList: List<MosquePlacesModel>) {

    mosqueListLiveData.value = ArrayList(mosqueList)
}
