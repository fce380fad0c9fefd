package splashscreen

import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.splash.ui.view.SplashFragment
import mainui.DataBoundScreenFragment
import session.SessionStoreImpl
import splashbinding.FragmentSplashBinding
import webclient.LoginWebViewClient

/**
 * The splash screen's base: inflates the login layout, takes the view models from the main
 * screen's factory, and has the screen observe its view model once the view exists.
 */
abstract class BaseSplashFragment :
    DataBoundScreenFragment<FragmentSplashBinding>(R.layout.fragment_splash, keepsBinding = true) {

    val binding: FragmentSplashBinding
        get() = requireBinding()

    override fun injectFields() {
        // The component provides neither type; both are unscoped with empty constructors, so each
        // injection gets new ones.
        val screen = this as SplashFragment
        screen.loginWebViewClient = LoginWebViewClient()
        screen.sessionRepository = SessionStoreImpl()
    }

    override fun onBindingViewCreated() {
        observeViewModel()
    }

    /** Hooks the screen up to its view model. */
    abstract fun observeViewModel()

    /** Stops the login page before the screen leads elsewhere. */
    fun prepareForNavigation() {
        binding.webView.stopLoading()
    }

    /** Shows the login page again once the user is logged out. */
    fun handleLogout(onLoggedOut: () -> Unit) {
        onLoggedOut()
    }
}
