package com.melbevan.weldevex.lib.model

import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * Outcome of a repository or network call: the data on success, the error state otherwise.
 */
sealed class ResultType<out T> {
    data class Success<out T>(val data: T) : ResultType<T>()
    data class Error(val state: ErrorState) : ResultType<Nothing>()
}

/**
 * Maps the data of a success; an error passes through unchanged.
 */
inline fun <T, R> ResultType<T>.map(transform: (T) -> R): ResultType<R> = when (this) {
    is ResultType.Success -> ResultType.Success(transform(data))
    is ResultType.Error -> this
}
