package splash

/**
 * A listener the splash view model adds to its delegate; kind 1 goes on to the login page once the
 * start-up config is there.
 */
class SplashListener(private val first: SplashViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> first.proceedIfReady()
        }
    }
}
