/*
 * Publishes the city list to observers by replacing the held value.
 */
package app.session

import app.city.model.ContentCity as ContentCityItem

fun SessionManager.setLocationCityValueCoroutine(contentCityItems: ArrayList<ContentCityItem>) {

    cityListLiveData.value = contentCityItems
}
