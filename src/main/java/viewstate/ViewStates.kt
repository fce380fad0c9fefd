package viewstate

/** The screen part states under the names the vehicle and settings view models import; see [uistate.ViewState]. */
typealias ViewState<T> = uistate.ViewState<T>

typealias DataState<T> = uistate.ContentViewState<T>

typealias LoadingState<T> = uistate.LoadingViewState<T>

typealias PlaceholderState<T> = uistate.IdleViewState<T>

/** A whole screen's state, whatever data it holds. */
typealias ScreenState = uistate.ViewState<Any?>
