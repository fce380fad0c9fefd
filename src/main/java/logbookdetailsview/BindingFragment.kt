package logbookdetailsview

import androidx.databinding.ViewDataBinding
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.logbook.details.view.LogbookDetailsFragment
import mainui.DataBoundScreenFragment
import navargs.NavArgsProvider

/**
 * The base of the logbook details screen: inflates its layout's data binding, and once the view
 * exists runs [setupTransitions].
 */
abstract class BindingFragment :
    DataBoundScreenFragment<ViewDataBinding>(R.layout.fragment_logbook_details, keepsBinding = true) {

    val binding: ViewDataBinding
        get() = requireBinding()

    override fun injectFields() {
        // The provider is unscoped with an empty constructor: each injection gets a new one.
        (this as LogbookDetailsFragment).navArgsProvider = NavArgsProvider()
    }

    override fun onBindingViewCreated() {
        setupTransitions()
    }

    /** Sets the screen's transitions, bindings and listeners up once the view exists. */
    abstract fun setupTransitions()
}
