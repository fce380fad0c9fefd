package lj

import androidx.lifecycle.ViewModelProvider
import com.melbevan.weldevex.feature.base.view.BaseFragment
import mainui.BaseActivity

/**
 * The consent screens' base: the app's screen base, taking the view models from the main
 * screen's factory.
 */
abstract class BaseConsentFragment : BaseFragment() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (activity as? BaseActivity)?.viewModelFactory ?: super.defaultViewModelProviderFactory
}
