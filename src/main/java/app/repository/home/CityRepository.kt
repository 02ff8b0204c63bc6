/*
 * Holds one screen's PrayerService, DAO and SessionManager, and tracks by name the jobs that its
 * request objects start so that refresh can cancel them all. The prayer-time load builds an
 * anonymous RepositoryBase: it fetches days from the API, turns them into rows, writes them to the
 * database and the session, then posts them as success. The no-argument form first reads the
 * stored city on IO. cities is the LiveData that BriroLorViewModel's location lookup listens to
 * for the found city.
 */
package app.repository.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.PrayerService
import app.api.model.DailyPrayerTimes
import app.city.model.ContentCitySelectedItem
import app.city.model.SchedulePrayerTime
import app.compass.ApiResponse
import app.compass.SuccessApiResponse
import app.core.DataState
import app.dao.AppDatabase2
import app.repository.JobTracker
import app.repository.RepositoryBase
import app.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One screen's access to the API, the cache and the session; the repositories of the screen run
 * their jobs through it.
 */
class CityRepository(
    val api: PrayerService,
    val database: AppDatabase2,
    val sessionManager: SessionManager
) : JobTracker("CityRepository") {

    /**
     * These are second names for database and api and return the same objects.
     */
    val source: AppDatabase2 get() = database
    val dataSource: PrayerService get() = api

    /**
     * The city found for the device's location.
     */
    @JvmField
    val cities = MutableLiveData<ContentCitySelectedItem>()

    /**
     * Delegates to JobTracker.addJob under the given name.
     */
    fun setJob(methodName: String, job: Job) = addJob(methodName, job)

    fun refresh() = cancelAllJobs()

    /**
     * Loads the prayer times of the session's city for the stored calculation method.
     */
    fun loadPrayerTimes() {
        CoroutineScope(IO).launch {
            // With no stored city, nothing is loaded and nothing is reported.
            val city = database.getCityItem() ?: return@launch
            // This switches to Main because fetch sets its LiveData directly. The returned
            // LiveData is dropped, so this form only refreshes the database and the session.
            withContext(Main) {
                loadPrayerTimes(city.pk, sessionManager.getPrayerMethod())
            }
        }
    }

    /**
     * Fetches the city's prayer times for the method, stores them in namaz_time and the session,
     * and answers them as a data state.
     */
    fun loadPrayerTimes(cityId: Int, methodId: Int): LiveData<DataState<List<SchedulePrayerTime>>> =
        object : RepositoryBase<List<DailyPrayerTimes>, List<SchedulePrayerTime>>(
            sessionManager.isInternetConnected(), true, true, false
        ) {
            // The constructor flags make this a network request that ends at once with the
            // no-internet error when offline. shouldLoadFromCache is false, so fetch never reaches
            // loadFromCache. An answer is handled in order: database, then session, then the
            // success state.
            override suspend fun handleApiSuccessResponse(response: SuccessApiResponse<List<DailyPrayerTimes>>) {
                // Each day's times list needs at least six entries; indexes 0 to 5 are read in
                // order.
                val prayerTimes = toPrayerTimes(response.body)
                PrayerTimesDbUpdater(Scope(this@CityRepository), prayerTimes).updateLocalDb()
                sessionManager.setPrayerTimeList(ArrayList(prayerTimes))
                onComplete(DataState.FACTORY.createSuccess(prayerTimes, null))
            }

            override fun createCall(): LiveData<ApiResponse<List<DailyPrayerTimes>>> = api.getPrayerTimes(cityId, methodId)

            override fun loadFromCache(): LiveData<List<SchedulePrayerTime>> = sessionManager.getPrayerTimeList()

            // The job is registered under loadPrayerTimes with the tracker that refresh() clears
            // through cancelAllJobs.
            override fun bindJob(job: Job) = addJob("loadPrayerTimes", job)
        }.fetch()

    /**
     * The server's days as rows of namaz_time: the six times in the order fajr, sunrise, dhuhr,
     * asr, maghrib, isha.
     */
    fun toPrayerTimes(days: List<DailyPrayerTimes>): List<SchedulePrayerTime> = days.map { day ->
        SchedulePrayerTime(day.day, day.times[0], day.times[1], day.times[2], day.times[3], day.times[4], day.times[5])
    }

    /**
     * The job that stores the loaded prayer times.
     */
    class Scope(@JvmField val repository: CityRepository)

    class Transformer(@JvmField val owner: Scope)
}
