package connectivity.error

/**
 * Splash event sent for each resource the login web view loads, carrying its url.
 */
data class LoginWebViewResourceLoaded(val url: String) : ConnectivityErrorBase()
