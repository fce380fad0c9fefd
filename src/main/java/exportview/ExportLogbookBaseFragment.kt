package exportview

import analytics.Analytics
import androidx.databinding.ViewDataBinding
import com.melbevan.weldevex.R
import mainui.DataBoundScreenFragment
import navigation.Navigator

/**
 * The base of the logbook export screen: its content is the data-bound layout
 * fragment_export_logbook, its view models come from the main screen's factory, and [bindViews]
 * runs once the view exists.
 */
abstract class ExportLogbookBaseFragment : DataBoundScreenFragment<ViewDataBinding>(R.layout.fragment_export_logbook) {

    /** The binding of the current view; null while there is none. */
    val viewBindings: ViewDataBinding?
        get() = bindingOrNull()

    override fun onBindingViewCreated() {
        bindViews()
    }

    /** Binds the screen's views to its view model. */
    abstract fun bindViews()

    /** Leaves the screen for the one below it on the back stack. */
    @Suppress("UNUSED_PARAMETER")
    fun navigateBackWithBackstack(navController: Navigator, analytics: Analytics) {
        navController.popBackStack()
    }
}
