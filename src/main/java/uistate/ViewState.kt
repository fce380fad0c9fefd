package uistate

import screenerror.ScreenError

/**
 * What a screen part shows: its data, and whether it is loading, idle, showing content or
 * showing an error over the data it last had.
 */
sealed class ViewState<out T>(val data: T) {
    /** The same data, shown as loading. */
    fun toLoading(): ViewState<T> = LoadingViewState(data)
}

class LoadingViewState<out T>(data: T) : ViewState<T>(data)

class IdleViewState<out T>(data: T) : ViewState<T>(data)

class ContentViewState<out T>(data: T) : ViewState<T>(data)

class ErrorViewState<out T>(data: T, val error: ScreenError) : ViewState<T>(data)
