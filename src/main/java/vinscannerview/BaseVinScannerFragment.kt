package vinscannerview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.association.vin.scanner.view.VinScannerFragment
import mainui.MainScreenFragment
import navargs.NavArgsProvider
import permissions.PermissionsManager

/**
 * The base of the VIN scanner screen: its content is the data-bound layout fragment_vin_scanner,
 * its injected fields are set when it is first attached, and [setupViews] runs once the view exists.
 */
abstract class BaseVinScannerFragment : MainScreenFragment() {

    private var binding: ViewDataBinding? = null

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The screen's injected types are unscoped with empty constructors: each injection gets new ones.
        if (!injected) {
            injected = true
            val screen = this as VinScannerFragment
            screen.permissionsManager = PermissionsManager()
            screen.navArgsProvider = NavArgsProvider()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_vin_scanner, container, false)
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
