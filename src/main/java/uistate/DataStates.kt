package uistate

/** The data states under the names the settings view models and fragments import. */
typealias InitialState<T> = IdleViewState<T>

typealias IdleState<T> = IdleViewState<T>

typealias ContentState<T> = ContentViewState<T>

typealias LoadedState<T> = ContentViewState<T>

typealias FailedState = ErrorViewState<Any?>
