package connectivity.error

/**
 * What the splash screen's login web view shows: idle (not shown), cleared of its data, or
 * reloading the login page.
 */
sealed interface LoginWebViewState

/** The login web view is not shown. */
data object LoginWebViewStateIdle : LoginWebViewState

/** The login web view's cookies, cache and history have been cleared. */
data object LoginWebViewStateCleared : LoginWebViewState

/** The login page is loaded again. */
data object LoginWebViewStateReload : LoginWebViewState
