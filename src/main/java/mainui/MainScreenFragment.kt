package mainui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * A screen hosted by the main activity: its view models come from the activity's factory (the
 * app's DI), and from the fragment's own default factory where the host is another activity.
 */
abstract class MainScreenFragment : Fragment() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (activity as? BaseActivity)?.viewModelFactory ?: super.defaultViewModelProviderFactory
}
