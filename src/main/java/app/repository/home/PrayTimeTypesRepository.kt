/*
 * Fetches prayer time types from the API, stores them in the namaz_time_change table and serves a
 * PrayerTimeTypeState built from that table. createCall issues the request, and
 * handleApiSuccessResponse maps and writes the rows. It then calls createCacheRequestAndReturn,
 * which attaches the cache LiveData to result so that each emission reports success. bindJob files
 * the running job in CityRepository under the key getPrayerTimeTypes.
 */
package app.repository.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.api.model.PrayerTimeType
import app.city.model.TimeNamaz
import app.compass.ApiResponse
import app.compass.SuccessApiResponse
import app.core.DataState
import app.dao.ContentDaoImpl
import app.dao.InsertTimeNamazCallable
import app.dao.NamazTimeChangeListQuery
import app.prayer.state.PrayerTimeTypeState
import app.repository.RepositoryBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class PrayTimeTypesRepository(
    val source: CityRepository,
    cacheEnabled: Boolean,
    forceRefresh: Boolean,
    showLoading: Boolean,
    ignoreError: Boolean
) : RepositoryBase<List<PrayerTimeType>, PrayerTimeTypeState>(
    cacheEnabled,
    forceRefresh,
    showLoading,
    ignoreError
) {

    override suspend fun handleApiSuccessResponse(response: SuccessApiResponse<List<PrayerTimeType>>) {
        // Each PrayerTimeType keeps only id, key, name and description in its TimeNamaz row; an
        // empty body gives an empty list that is still passed to the insert.
        val times = ArrayList<TimeNamaz>()

        for (type in response.body) {
            times.add(
                TimeNamaz(
                    type.id,
                    type.key,
                    type.name,
                    type.description
                )
            )
        }

        // The insert runs on IO inside one Room transaction (the true flag); errors, including a
        // failed cast to ContentDaoImpl, are printed and swallowed, so the cached rows are still
        // served.
        withContext(Dispatchers.IO) {
            try {
                val dao = source.source as ContentDaoImpl
                CoroutinesRoom.execute(dao.database, true, InsertTimeNamazCallable(dao, times))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Runs only after the insert has returned, so the first cache read can include the new
        // rows.
        createCacheRequestAndReturn()
    }

    override fun createCall(): LiveData<ApiResponse<List<PrayerTimeType>>> {
        return source.api.getPrayerTimeTypes()
    }

    override fun loadFromCache(): LiveData<PrayerTimeTypeState> {
        val dao = source.source as ContentDaoImpl
        // No bind arguments, so the count is 0; the false flag passed to createLiveData keeps the
        // read outside a transaction.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM namaz_time_change", 0)
        // Re-runs the query whenever namaz_time_change changes and wraps the rows into the view state
        return dao.database.invalidationTracker
            .createLiveData(arrayOf("namaz_time_change"), false, NamazTimeChangeListQuery(dao, query))
            .switchMap { UserResultLiveData(it) }
    }

    override fun bindJob(job: Job) {
        source.addJob("getPrayerTimeTypes", job)
    }

    override suspend fun createCacheRequestAndReturn() {
        // LiveData sources are attached on the main thread, where their observer callbacks also
        // run.
        withContext(Dispatchers.Main) {
            result.addSource(loadFromCache(), { viewState ->
                viewState.fields2.isQueryInProgress = false
                viewState.fields2.isQueryExhausted = true
                this@PrayTimeTypesRepository.onComplete(DataState.FACTORY.createSuccess(viewState, null))
            })
        }
    }
}
