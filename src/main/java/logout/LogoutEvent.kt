package logout

/**
 * Where the app goes once a logout has finished.
 */
sealed class LogoutEvent {
    data object GoToLogin : LogoutEvent()

    data object GoToTermsAndConditions : LogoutEvent()

    data object GoToLoggedInScreen : LogoutEvent()
}
