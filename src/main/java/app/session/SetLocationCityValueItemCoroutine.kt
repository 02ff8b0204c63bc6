/*
 * Passes the selected city to the DAO's update method, then publishes it. Observers are notified
 * only after that call returns.
 */
package app.session

import app.city.model.ContentCitySelectedItem as ContentCityItem
import app.dao.ContentDaoImpl

suspend fun SessionManager.setLocationCityValueItemCoroutine(contentCityItems: ContentCityItem) {

    (blogPostDao as ContentDaoImpl).updateBookMarkedTopicCountValue(contentCityItems)
    cityItemLiveData.value = contentCityItems
}
