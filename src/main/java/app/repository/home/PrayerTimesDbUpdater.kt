/*
 * Writes an already fetched list of prayer times into the database in one Room transaction through
 * InsertScheduleCallable, printing any failure instead of throwing it.
 */
package app.repository.home

import androidx.room.CoroutinesRoom
import app.dao.ContentDaoImpl
import app.dao.InsertScheduleCallable

class PrayerTimesDbUpdater(
    val scope: CityRepository.Scope,
    val prayerTimes: List<*>
) {

    suspend fun updateLocalDb() {
        try {
            val dao = scope.repository.source as ContentDaoImpl
            CoroutinesRoom.execute(dao.database, true, InsertScheduleCallable(dao, prayerTimes))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
