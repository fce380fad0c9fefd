package splash

/**
 * The splash screen's view model as the start-up flow sees it.
 */
interface SplashViewModel {

    /** Goes on to the login page once the start-up config is there; does nothing before. */
    fun proceedIfReady()
}
