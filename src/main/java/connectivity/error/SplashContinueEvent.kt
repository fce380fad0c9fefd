package connectivity.error

/**
 * Splash event sent when the login web view reloads, so the view model can move the web view
 * state on from reload.
 */
data object SplashContinueEvent : ConnectivityErrorBase()
