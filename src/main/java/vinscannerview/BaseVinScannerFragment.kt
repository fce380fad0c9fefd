package vinscannerview

import androidx.databinding.ViewDataBinding
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.association.vin.scanner.view.VinScannerFragment
import mainui.DataBoundScreenFragment
import navargs.NavArgsProvider
import permissions.PermissionsManager

/**
 * The base of the VIN scanner screen: its content is the data-bound layout fragment_vin_scanner,
 * its injected fields are set when it is first attached, and [setupViews] runs once the view exists.
 */
abstract class BaseVinScannerFragment :
    DataBoundScreenFragment<ViewDataBinding>(R.layout.fragment_vin_scanner, bindsLifecycle = false) {

    override fun injectFields() {
        // The screen's injected types are unscoped with empty constructors: each injection gets new ones.
        val screen = this as VinScannerFragment
        screen.permissionsManager = PermissionsManager()
        screen.navArgsProvider = NavArgsProvider()
    }

    override fun onBindingViewCreated() {
        setupViews()
    }

    /** Sets the screen's views up. */
    abstract fun setupViews()
}
