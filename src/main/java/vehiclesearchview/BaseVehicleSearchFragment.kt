package vehiclesearchview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melbevan.weldevex.R
import mainui.BaseActivity

/**
 * The base of the vehicle search screen: its content is the data-bound layout
 * fragment_vehicle_search, its view models come from the main screen's factory, and [setupViews]
 * runs once the view exists.
 */
abstract class BaseVehicleSearchFragment : Fragment() {

    private var binding: ViewDataBinding? = null

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (activity as? BaseActivity)?.viewModelFactory ?: super.defaultViewModelProviderFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created: ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_vehicle_search, container, false)
        created.lifecycleOwner = viewLifecycleOwner
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The binding of the current view; throws while there is none. */
    fun requireBinding(): ViewDataBinding =
        checkNotNull(binding) { "No binding while the view does not exist" }

    /** Sets the screen's views up. */
    abstract fun setupViews()
}
