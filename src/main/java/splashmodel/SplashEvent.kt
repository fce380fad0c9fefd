package splashmodel

import connectivity.error.ConnectivityErrorBase

sealed class SplashEvent : ConnectivityErrorBase() {
    data object SettingsClicked : SplashEvent()
    data object PageLoadingStarted : SplashEvent()
    data object PageLoadingFinished : SplashEvent()
    data object TrackAnalyticsEvent : SplashEvent()
    data object CheckNetworkConnection : SplashEvent()
    data object NetworkErrorDismissed : SplashEvent()
    data object StartLogin : SplashEvent()
    data object RetryLogin : SplashEvent()
    data object ResumeLogin : SplashEvent()
    data object CheckUserType : SplashEvent()
    data object Logout : SplashEvent()
}
