package splashscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.splash.ui.view.SplashFragment
import mainui.MainScreenFragment
import session.SessionStoreImpl
import splashbinding.FragmentSplashBinding
import webclient.LoginWebViewClient

/**
 * The splash screen's base: inflates the login layout, takes the view models from the main
 * screen's factory, and has the screen observe its view model once the view exists.
 */
abstract class BaseSplashFragment : MainScreenFragment() {

    lateinit var binding: FragmentSplashBinding

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The component provides neither type; both are unscoped with empty constructors, so each
        // injection gets new ones.
        if (!injected) {
            injected = true
            val screen = this as SplashFragment
            screen.loginWebViewClient = LoginWebViewClient()
            screen.sessionRepository = SessionStoreImpl()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
