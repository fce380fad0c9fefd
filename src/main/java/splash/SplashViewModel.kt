package splash

import androidx.lifecycle.LiveData
import androidx.navigation.NavDirections
import base.BaseViewModel
import splashstates.SplashState

/**
 * The splash screen's view model as the start-up flow sees it.
 */
interface SplashViewModel : BaseViewModel {

    /** Fires when the splash animation is done with. */
    val loadingState: LiveData<Boolean>

    /** Fires when the login page is to be shown. */
    val continueEvent: LiveData<Unit>

    /** What the screen does next. */
    val state: LiveData<SplashState>

    /** Where the screen leads next. */
    val navigation: LiveData<NavDirections>

    /** Fires when a result comes back and the flow starts again. */
    val result: LiveData<Unit>

    /** Fires with a message for the user. */
    val message: LiveData<String>

    /** The address of the login page. */
    val loginUrl: String

    /** Decides for a URL the login page is led to whether the page stops loading it. */
    fun onRedirect(url: String): Boolean

    /** Goes on to the login page once the start-up config is there; does nothing before. */
    fun proceedIfReady()
}
