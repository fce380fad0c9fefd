package com.melbevan.weldevex.lib.model

import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * Outcome of a repository or network call: the data on success, the error state otherwise.
 */
sealed class ResultType<out T> {
    data class Success<out T>(val data: T) : ResultType<T>()
    data class Error(val state: ErrorState) : ResultType<Nothing>()

    /** Runs action with the data of a success; returns this result either way. */
    inline fun onSuccess(action: (T) -> Unit): ResultType<T> {
        if (this is Success) action(data)
        return this
    }

    /** Runs action with the error state of an error; returns this result either way. */
    inline fun onError(action: (ErrorState) -> Unit): ResultType<T> {
        if (this is Error) action(state)
        return this
    }
}

/**
 * Maps the data of a success; an error passes through unchanged.
 */
inline fun <T, R> ResultType<T>.map(transform: (T) -> R): ResultType<R> = when (this) {
    is ResultType.Success -> ResultType.Success(transform(data))
    is ResultType.Error -> this
}
