/*
 * Publishes the item to gpsCityItemLiveData, separately from the persisted city selection.
 */
package app.session

import app.city.model.ContentCitySelectedItem as ContentCityItem

fun SessionManager.setLocationGpsCityValueItemCoroutine(contentCityItems: ContentCityItem) {

    gpsCityItemLiveData.value = contentCityItems
}
