package logbookdetailsview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.logbook.details.view.LogbookDetailsFragment
import mainui.MainScreenFragment
import navargs.NavArgsProvider

/**
 * The base of the logbook details screen: inflates its layout's data binding, and once the view
 * exists runs [setupTransitions].
 */
abstract class BindingFragment : MainScreenFragment() {

    lateinit var binding: ViewDataBinding

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The provider is unscoped with an empty constructor: each injection gets a new one.
        if (!injected) {
            injected = true
            (this as LogbookDetailsFragment).navArgsProvider = NavArgsProvider()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_logbook_details, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTransitions()
    }

    /** Sets the screen's transitions, bindings and listeners up once the view exists. */
    abstract fun setupTransitions()
}
