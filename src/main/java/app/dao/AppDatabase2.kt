/*
 * Reads of the cached posts, cities, selected city and prayer-time rows, plus a delete of all
 * prayer times and one suspend write of a selected city. getCityItem returns null when no city is
 * stored; CityRepository reads it on the IO dispatcher and stops on null.
 */
package app.dao

import app.city.model.ContentCity
import app.city.model.ContentCitySelectedItem
import app.city.model.ContentPost
import app.city.model.SchedulePrayerTime

/**
 * The app's DAO over AppDatabase; ContentDaoImpl implements it.
 */
interface AppDatabase2 {
    fun getPosts(): List<ContentPost>

    fun getCities(): List<ContentCity>

    fun getCityItem(): ContentCitySelectedItem?

    fun getNamazTimes(): List<SchedulePrayerTime>

    fun getScheduleTime(day: String): List<SchedulePrayerTime>

    fun deleteNamazTimes()

    suspend fun updateBookMarkedTopicCountValue(item: ContentCitySelectedItem): Long
}
