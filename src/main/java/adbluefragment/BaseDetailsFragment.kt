package adbluefragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.jalrerel.details.view.JalreRelDetailsFragment
import mainui.MainScreenFragment
import navargs.NavArgsProvider

/**
 * The base of the diesel exhaust fluid details screen: its content is the data-bound layout
 * fragment_jalrerel_details, and [setupView] runs once the view exists. Its view models come from
 * the main screen's factory, and its navigation-argument provider is set when it is first attached.
 */
abstract class BaseDetailsFragment<B : ViewDataBinding> : MainScreenFragment() {

    lateinit var binding: B

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The provider is unscoped with an empty constructor: each screen gets a new one.
        if (!injected) {
            injected = true
            (this as JalreRelDetailsFragment).navArgsProvider = NavArgsProvider()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jalrerel_details, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /** Sets the screen's views, observers and first load up. */
    abstract fun setupView()
}
