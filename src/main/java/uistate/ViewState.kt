package uistate

import screenerror.ScreenError

/**
 * What a screen part shows: its data, and whether it is loading, idle, showing content or
 * showing an error over the data it last had.
 */
sealed class ViewState<out T>(val data: T, kind: Int) : UiState(kind) {
    /** The same data, shown as loading. */
    override fun toLoading(): ViewState<T> = LoadingViewState(data)

    /** The same data under the given error. */
    override fun toError(error: ScreenError): ViewState<T> = ErrorViewState(data, error)
}

class LoadingViewState<out T>(data: T) : ViewState<T>(data, 0)

class IdleViewState<out T>(data: T) : ViewState<T>(data, 1)

class ContentViewState<out T>(data: T) : ViewState<T>(data, 2)

class ErrorViewState<out T>(data: T, val error: ScreenError) : ViewState<T>(data, 3)
