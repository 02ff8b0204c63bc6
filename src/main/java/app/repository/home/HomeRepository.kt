/*
 * Fetches the city list from the API, stores it in the blog_city table and serves the view state
 * from that table. The overridden hooks connect as follows: createCall issues the request, and
 * handleApiSuccessResponse maps and writes the rows. It then calls createCacheRequestAndReturn,
 * which attaches the cache LiveData to result so that each emission reports success.
 */
package app.repository.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.api.model.City
import app.brirolor.data.BriroLorData
import app.city.model.ContentCity
import app.compass.ApiResponse
import app.compass.SuccessApiResponse
import app.core.DataState
import app.dao.CityListQuery
import app.dao.ContentDaoImpl
import app.dao.InsertCategoriesCallable
import app.repository.RepositoryBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class HomeRepository(
    val source: CityRepository,
    cacheEnabled: Boolean,
    forceRefresh: Boolean,
    showLoading: Boolean,
    ignoreError: Boolean
) : RepositoryBase<List<City>, BriroLorData>(
    cacheEnabled,
    forceRefresh,
    showLoading,
    ignoreError
) {

    override suspend fun handleApiSuccessResponse(response: SuccessApiResponse<List<City>>) {
        // Only id, title, lat and lng of each City are copied into a ContentCity row; an empty
        // body gives an empty list that is still passed to the insert.
        val posts = ArrayList<ContentCity>()

        for (city in response.body) {
            posts.add(
                ContentCity(
                    city.id,
                    city.title,
                    city.lat,
                    city.lng
                )
            )
        }

        // The insert runs on IO inside one Room transaction (the true flag), and any failure,
        // including a failed cast to ContentDaoImpl, is only printed, so the cache is still read
        // afterwards.
        withContext(Dispatchers.IO) {
            try {
                val dao = source.source as ContentDaoImpl
                CoroutinesRoom.execute(dao.database, true, InsertCategoriesCallable(dao, posts))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Runs only after the insert has returned, so the first cache read can already include the
        // new rows.
        createCacheRequestAndReturn()
    }

    override fun createCall(): LiveData<ApiResponse<List<City>>> {
        return source.api.getCities()
    }

    override fun loadFromCache(): LiveData<BriroLorData> {
        val dao = source.source as ContentDaoImpl
        // The query binds no arguments, hence the count 0.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM blog_city", 0)
        // Re-runs the query whenever blog_city changes and wraps the rows into the view state
        return dao.database.invalidationTracker
            .createLiveData(arrayOf("blog_city"), false, CityListQuery(dao, query))
            .switchMap { ResultLiveData(it) }
    }

    override fun bindJob(job: Job) {
        source.addJob("searchBlogPosts", job)
    }

    override suspend fun createCacheRequestAndReturn() {
        // LiveData sources are attached on the main thread, where their observer callbacks also
        // run.
        withContext(Dispatchers.Main) {
            result.addSource(loadFromCache(), { viewState ->
                viewState.briroLorFields.isQueryInProgress = false
                viewState.briroLorFields.isQueryExhausted = true
                this@HomeRepository.onComplete(DataState.FACTORY.createSuccess(viewState, null))
            })
        }
    }
}
