package mergeui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melbevan.weldevex.R
import mainui.MainScreenFragment

/**
 * The base of the logbook merge screen: inflates its layout's data binding and takes the view
 * models from the main screen's factory.
 */
abstract class BaseLogbookMergeFragment : MainScreenFragment() {

    private var binding: ViewDataBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_logbook_merge, container, false)
        created.lifecycleOwner = viewLifecycleOwner
        binding = created
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The binding of the current view; throws while there is none. */
    fun getBinding(): ViewDataBinding = checkNotNull(binding)
}
