package adbluefragment

import androidx.databinding.ViewDataBinding
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.jalrerel.details.view.JalreRelDetailsFragment
import mainui.DataBoundScreenFragment
import navargs.NavArgsProvider

/**
 * The base of the diesel exhaust fluid details screen: its content is the data-bound layout
 * fragment_jalrerel_details, and [setupView] runs once the view exists. Its view models come from
 * the main screen's factory, and its navigation-argument provider is set when it is first attached.
 */
abstract class BaseDetailsFragment<B : ViewDataBinding> :
    DataBoundScreenFragment<B>(R.layout.fragment_jalrerel_details, keepsBinding = true) {

    val binding: B
        get() = requireBinding()

    override fun injectFields() {
        // The provider is unscoped with an empty constructor: each screen gets a new one.
        (this as JalreRelDetailsFragment).navArgsProvider = NavArgsProvider()
    }

    override fun onBindingViewCreated() {
        setupView()
    }

    /** Sets the screen's views, observers and first load up. */
    abstract fun setupView()
}
