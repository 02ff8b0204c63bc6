package app.core

/**
 * The same state with its data, where there is any, passed through [transform].
 */
fun <T, R> DataState<T>.mapData(transform: (T) -> R): DataState<R> =
    DataState(error, loading, data?.data?.content?.let { ResultData(Event(transform(it)), data?.response) })
