/*
 * Holds a screen's data of type T and an optional error of type E in one of four variants; the
 * show methods build a new variant that carries the current data over unless new data is given.
 */
package com.melbevan.weldevex.lib.core.model

sealed class UiState<T, E> {
    abstract val data: T
    abstract val error: E?

    abstract fun <A> copy(data: A): UiState<A, E>

    fun showData(data: T): UiState<T, E> = Content(data)
    fun showError(error: E?, data: T = this.data): UiState<T, E> = Error(data, error)
    /**
     * Drops any existing error, since Loading fixes it to null.
     */
    fun showLoading(isRefreshing: Boolean = false): UiState<T, E> = Loading(this.data, isRefreshing)

    data class Initial<T, E>(override val data: T, override val error: E? = null) : UiState<T, E>() {
        override fun <A> copy(data: A): UiState<A, E> = Initial(data, this.error)
    }

    data class Loading<T, E>(override val data: T, val isRefreshing: Boolean = false) : UiState<T, E>() {
        // A loading state never carries an error.
        override val error: E? = null

        override fun <A> copy(data: A): UiState<A, E> = Loading<A, E>(data, this.isRefreshing)
    }

    data class Content<T, E>(override val data: T, override val error: E? = null) : UiState<T, E>() {
        override fun <A> copy(data: A): UiState<A, E> = Content(data, this.error)
    }

    data class Error<T, E>(override val data: T, override val error: E?) : UiState<T, E>() {
        override fun <A> copy(data: A): UiState<A, E> = Error(data, this.error)
    }
}
