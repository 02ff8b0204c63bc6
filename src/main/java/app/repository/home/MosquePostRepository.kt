/*
 * Fetches the mosques of one city, replaces the stored blog_mosques rows with them and serves that
 * table back as a view state. RepositoryBase drives the overrides. createCall requests the mosques
 * for cityId. handleApiSuccessResponse saves them and then calls createCacheRequestAndReturn,
 * which attaches loadFromCache to result.
 */
package app.repository.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import app.api.model.Mosque
import app.city.model.MosquesPost
import app.blog.model.BriroLorState
import app.core.DataState
import app.compass.ApiResponse
import app.compass.SuccessApiResponse
import app.dao.ContentDaoImpl
import app.dao.InsertItemsCallable
import app.dao.MosqueListQuery
import app.repository.RepositoryBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class MosquePostRepository(
        val source: CityRepository,
        val cityId: Int,
        cache: Boolean,
        fetch: Boolean,
        save: Boolean,
        notify: Boolean
) : RepositoryBase<List<Mosque>, BriroLorState>(cache, fetch, save, notify) {

    override suspend fun handleApiSuccessResponse(response: SuccessApiResponse<List<Mosque>>) {
        val posts: MutableList<MosquesPost> = mutableListOf()
        // Mosques whose point is null are skipped. Inside run, this is the point, which supplies
        // lat and lng. For example, three mosques where one lacks a point store two rows.
        for (mosque in response.body) mosque.point?.run {
            posts.add(
                    MosquesPost(
                            mosque.id, mosque.addressName, mosque.city,
                            mosque.fullName, this.lat, this.lng
                    )
            )
        }
        // Saving runs on the IO dispatcher. Any exception is printed and swallowed, and the cache
        // is loaded anyway.
        withContext(Dispatchers.IO) {
            try {
                (source.database as ContentDaoImpl).apply {
                    // deleteNamazTimes clears blog_mosques in the insert's transaction, so a
                    // failed insert brings back the deleted rows.
                    database.withTransaction {
                        deleteNamazTimes()
                        // Insert the mapped mosques inside a Room transaction.
                        CoroutinesRoom.execute(database, true, InsertItemsCallable(this@apply, posts))
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        // Runs only after the save has finished or failed, so the cache read follows the write.
        createCacheRequestAndReturn()
    }

    override fun createCall(): LiveData<ApiResponse<List<Mosque>>> =
            source.dataSource.getMosques(cityId)

    override fun loadFromCache(): LiveData<BriroLorState> = (source.database as ContentDaoImpl).let {
        // The tracker LiveData reruns the query whenever blog_mosques changes, including the
        // delete and insert above. switchMap wraps each list in a ListItemLiveData.
        Transformations.switchMap(
                it.database.invalidationTracker.createLiveData(
                        arrayOf("blog_mosques"), false,
                        MosqueListQuery(
                                it, RoomSQLiteQuery.acquire(
                                "SELECT * FROM blog_mosques", 0)
                        )
                )
        ) { list ->
            ListItemLiveData(list)
        }
    }

    override fun bindJob(job: Job) {
        // A key of its own, so a city list fetched meanwhile does not cancel the mosques.
        source.setJob("getMosques", job)
    }

    override suspend fun createCacheRequestAndReturn() {
        // Attaches the cache on the main dispatcher. The listener fires on each emission, so every
        // later change to the table reports success again, with the query marked done and
        // exhausted.
        withContext(Dispatchers.Main) {
            result.addSource(loadFromCache()) { input ->
                input.apply {
                    fields.queryInProgress = false
                    fields.queryExhausted = true
                    onComplete(DataState.FACTORY.createSuccess(input, null))
                }
            }
        }
    }
}
