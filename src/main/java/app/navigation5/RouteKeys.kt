package app.navigation5

/**
 * The consent introduction screen; leaving it for the consent options or the login pops it.
 */
object RouteKeys {
    @JvmField
    val route: String = "CONSENT_INTRODUCTION_SCREEN"

    val routeName: String get() = route

    val Main: String get() = route
}
