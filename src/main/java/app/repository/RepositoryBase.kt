/*
 * Runs one request. fetch posts a loading state at once, then on the IO dispatcher either waits
 * for the first answer of the subclass's call and dispatches it by kind, or asks the subclass to
 * serve the cache. Subclasses supply the call, the success handling and a bindJob that lets their
 * owner track the job. Every final state goes through onComplete, which sets the shared result
 * LiveData on the main thread.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.compass.ApiResponse
import app.compass.EmptyApiResponse
import app.compass.ErrorApiResponse
import app.compass.SuccessApiResponse
import app.core.DataState
import app.core.Response
import app.core.ResponseType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * One request to the API: [fetch] sends a loading state, calls the API, lets the subclass store
 * the answer and serve the view state from the cache, and reports errors as error states.
 */
abstract class RepositoryBase<ResponseObject, ViewStateType>(
    val isNetworkAvailable: Boolean,
    val isNetworkRequest: Boolean,
    val shouldCancelIfNoInternet: Boolean,
    val shouldLoadFromCache: Boolean
) {
    val TAG: String = "AppDebug"

    /**
     * fetch returns this LiveData; loading, success and error states all go to this one object.
     */
    val result = MediatorLiveData<DataState<ViewStateType>>()

    lateinit var job: Job

    fun fetch(): LiveData<DataState<ViewStateType>> {
        // This is set directly rather than through onComplete, and LiveData.setValue only works on
        // the main thread, so fetch must be called there.
        result.value = DataState.FACTORY.createLoading(true, null)
        // Offline, a network request that may be cancelled ends here with an error and no job. One
        // that may not be cancelled goes on to the cache branch below when shouldLoadFromCache is
        // set.
        if (isNetworkRequest && !isNetworkAvailable && shouldCancelIfNoInternet) {
            onErrorReturn(UNABLE_TODO_OPERATION_WO_INTERNET, true, false)
            return result
        }
        job = CoroutineScope(IO).launch {
            // With internet, a network request runs its call. Otherwise only the cache branch can
            // run, and createCacheRequestAndReturn is empty by default, so a subclass overrides it
            // to post a state there.
            if (isNetworkRequest && isNetworkAvailable) {
                handleNetworkCall(firstAnswer(createCall()))
            } else if (shouldLoadFromCache) {
                createCacheRequestAndReturn()
            }
        }
        @Suppress("UNCHECKED_CAST")
        job.invokeOnCompletion(JobCompletionHandler(this) as (Throwable?) -> Unit)
        // bindJob hands the job to the owner, as CityRepository does with addJob, so the owner can
        // cancel it.
        bindJob(job)
        return result
    }

    private suspend fun firstAnswer(call: LiveData<ApiResponse<ResponseObject>>): ApiResponse<ResponseObject> =
        withContext(Main) {
            suspendCancellableCoroutine { continuation ->
                call.observeForever(object : Observer<ApiResponse<ResponseObject>> {
                    override fun onChanged(value: ApiResponse<ResponseObject>?) {
                        // A null value is skipped, and the wait continues until a real answer
                        // arrives.
                        if (value == null) return
                        call.removeObserver(this)
                        continuation.resume(value)
                    }
                })
            }
        }

    private suspend fun handleNetworkCall(response: ApiResponse<ResponseObject>) {
        // Success goes to the subclass. An error answer or an empty one becomes an error state
        // with the dialog flag set, the empty case carrying ERROR_EMPTY_RESPONSE.
        when (response) {
            is SuccessApiResponse -> handleApiSuccessResponse(response)
            is ErrorApiResponse -> onErrorReturn(response.errorMessage, true, false)
            is EmptyApiResponse -> onErrorReturn(ERROR_EMPTY_RESPONSE, true, false)
        }
    }

    fun onComplete(dataState: DataState<ViewStateType>) {
        // A new Main scope lets onComplete be called from the IO coroutine while the value is
        // still set on the main thread.
        CoroutineScope(Main).launch {
            result.value = dataState
        }
    }

    fun onErrorReturn(errorMessage: String?, shouldUseDialog: Boolean, shouldUseToast: Boolean) {
        // Either flag selects Failure, and both false selects Empty. A null message becomes
        // ERROR_UNKNOWN.
        val type = if (shouldUseDialog || shouldUseToast) ResponseType.Failure() else ResponseType.Empty()
        onComplete(DataState.FACTORY.createError(Response(errorMessage ?: ERROR_UNKNOWN, type)))
    }

    abstract suspend fun handleApiSuccessResponse(response: SuccessApiResponse<ResponseObject>)

    abstract fun createCall(): LiveData<ApiResponse<ResponseObject>>

    abstract fun loadFromCache(): LiveData<ViewStateType>

    abstract fun bindJob(job: Job)

    open suspend fun createCacheRequestAndReturn() {
    }

    companion object {
        const val ERROR_UNKNOWN = "Unknown error"
        /**
         * StringUtils matches this exact text, so changing it changes which errors
         * StringUtils.isKnownError recognises.
         */
        const val ERROR_EMPTY_RESPONSE = "HTTP 204. Returned nothing."
        const val UNABLE_TODO_OPERATION_WO_INTERNET = "Can't do that operation without an internet connection"

        @JvmStatic
        fun getTag(resource: RepositoryBase<*, *>): String = resource.TAG
    }
}
