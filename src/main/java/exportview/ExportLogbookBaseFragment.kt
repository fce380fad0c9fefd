package exportview

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melbevan.weldevex.R
import mainui.MainScreenFragment
import navigation.Navigator

/**
 * The base of the logbook export screen: its content is the data-bound layout
 * fragment_export_logbook, its view models come from the main screen's factory, and [bindViews]
 * runs once the view exists.
 */
abstract class ExportLogbookBaseFragment : MainScreenFragment() {

    /** The binding of the current view; null while there is none. */
    var viewBindings: ViewDataBinding? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_export_logbook, container, false)
        created.lifecycleOwner = viewLifecycleOwner
        viewBindings = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBindings = null
    }

    /** Binds the screen's views to its view model. */
    abstract fun bindViews()

    /** Leaves the screen for the one below it on the back stack. */
    @Suppress("UNUSED_PARAMETER")
    fun navigateBackWithBackstack(navController: Navigator, analytics: Analytics) {
        navController.popBackStack()
    }
}
