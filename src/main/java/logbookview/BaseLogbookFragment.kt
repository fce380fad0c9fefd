package logbookview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melbevan.weldevex.R
import mainui.MainScreenFragment

/**
 * The base of the logbook list screen: its content is the data-bound layout fragment_logbook, and
 * [getBinding] gives the binding of the current view. Its view models come from the main screen's
 * factory.
 */
abstract class BaseLogbookFragment : MainScreenFragment() {

    private var viewBinding: ViewDataBinding? = null

    /** The binding of the current view; null while there is none. */
    fun getBinding(): ViewDataBinding? = viewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_logbook, container, false)
        viewBinding = created
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
