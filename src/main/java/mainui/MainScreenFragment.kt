package mainui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * A screen hosted by the main activity: its view models come from the activity's factory (the
 * app's DI), and from the fragment's own default factory where the host is another activity. Its
 * injected fields are set by [injectFields] when it is first attached.
 */
abstract class MainScreenFragment : Fragment() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (activity as? BaseActivity)?.viewModelFactory ?: super.defaultViewModelProviderFactory

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            injectFields()
        }
    }

    /** Sets the screen's injected fields; runs once, on the first attach. */
    protected open fun injectFields() {
    }

    /** Shows or hides the activity's bottom navigation. */
    fun setBottomNavVisible(visible: Boolean) {
        (activity as? BaseActivity)?.setBottomNavigationVisible(visible)
    }
}
