/*
 * Fetches categories from the remote API, stores them as ContentPost rows and serves the blog_post
 * table back as a view state. RepositoryBase drives these overrides. createCall starts the
 * request. handleApiSuccessResponse saves the body and then calls createCacheRequestAndReturn,
 * which attaches loadFromCache to result.
 */
package app.repository.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.api.model.Category
import app.city.model.ContentPost
import app.core.DataState
import app.compass.ApiResponse
import app.compass.SuccessApiResponse
import app.dao.ContentDaoImpl
import app.dao.InsertPostsCallable
import app.dao.StateCategoryListQuery
import app.repository.RepositoryBase
import kz.draleren.ui.state.HomeViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class BlogPostRepository(
        val source: CityRepository, cache: Boolean,
        fetch: Boolean, save: Boolean, notify: Boolean
) : RepositoryBase<List<Category>, HomeViewState>(cache, fetch, save, notify) {

    /**
     * Each category maps to one ContentPost, field by field in the same order. An empty body
     * inserts no rows, but the cache is still loaded.
     */
    override suspend fun handleApiSuccessResponse(response: SuccessApiResponse<List<Category>>) {
        val posts: MutableList<ContentPost> = mutableListOf()
        for (category in response.body) posts.add(
                ContentPost(
                        category.id, category.title, category.comment, category.version,
                        category.sort, category.parentId, category.lang, category.url, category.gender,
                        category.image, category.icon, category.color, category.type, category.video
                )
        )
        // The insert runs on the IO dispatcher. Any exception is printed and swallowed, so the
        // method still goes on to load the cache when saving fails.
        withContext(Dispatchers.IO) {
            try {
                (source.database as ContentDaoImpl).apply {
                    // Insert the mapped posts inside a Room transaction.
                    CoroutinesRoom.execute(database, true, InsertPostsCallable(this, posts))
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        // Runs only after the insert has finished or failed, so the cache read always comes after
        // the write.
        createCacheRequestAndReturn()
    }

    override fun createCall(): LiveData<ApiResponse<List<Category>>> =
            source.api.getCategories()

    override fun loadFromCache(): LiveData<HomeViewState> =
            (source.database as ContentDaoImpl).let {
                // The tracker LiveData reruns the query whenever blog_post changes, and false
                // makes it run outside a transaction. switchMap wraps each new list in a
                // PrayerTimesLiveData.
                Transformations.switchMap(
                        it.database.invalidationTracker.createLiveData(
                                arrayOf("blog_post"), false,
                                StateCategoryListQuery(
                                        it, RoomSQLiteQuery.acquire(
                                        "SELECT * FROM blog_post", 0
                                ))
                        )
                ) { list ->
                    PrayerTimesLiveData(list)
                }
            }

    override fun bindJob(job: Job) {
        // HomeRepository registers its job under this same key.
        source.setJob("searchBlogPosts", job)
    }

    override suspend fun createCacheRequestAndReturn() {
        withContext(Dispatchers.Main) {
            result.addSource(loadFromCache()) { input ->
                input.apply {
                    // The listener runs on every cache emission, not just the first. Each later
                    // change to blog_post therefore reports another success, with the query marked
                    // finished and exhausted.
                    blogFields.isQueryInProgress = false
                    blogFields.isQueryExhausted = true
                    onComplete(DataState.FACTORY.createSuccess(input, null))
                }
            }
        }
    }
}
