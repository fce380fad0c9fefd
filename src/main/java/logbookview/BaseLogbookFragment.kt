package logbookview

import androidx.databinding.ViewDataBinding
import com.melbevan.weldevex.R
import mainui.DataBoundScreenFragment

/**
 * The base of the logbook list screen: its content is the data-bound layout fragment_logbook, and
 * [getBinding] gives the binding of the current view. Its view models come from the main screen's
 * factory.
 */
abstract class BaseLogbookFragment :
    DataBoundScreenFragment<ViewDataBinding>(R.layout.fragment_logbook, bindsLifecycle = false) {

    /** The binding of the current view; null while there is none. */
    fun getBinding(): ViewDataBinding? = bindingOrNull()
}
