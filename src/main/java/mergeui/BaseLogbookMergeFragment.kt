package mergeui

import androidx.databinding.ViewDataBinding
import com.melbevan.weldevex.R
import mainui.DataBoundScreenFragment

/**
 * The base of the logbook merge screen: inflates its layout's data binding and takes the view
 * models from the main screen's factory.
 */
abstract class BaseLogbookMergeFragment : DataBoundScreenFragment<ViewDataBinding>(R.layout.fragment_logbook_merge) {

    /** The binding of the current view; throws while there is none. */
    fun getBinding(): ViewDataBinding = checkNotNull(bindingOrNull())
}
