package apierror

/** The API errors a view model hands on, under the name the vehicle search imports; see [errorstates.ErrorStates]. */
typealias ApiErrorViewModel = errorstates.ErrorStates

typealias ApiErrorViewModelImpl = errorstates.ErrorStatesImpl
