package vehiclesearchview

import androidx.databinding.ViewDataBinding
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.association.vinassociation.view.VehicleSearchFragment
import divider.DividerDecorator
import mainui.DataBoundScreenFragment
import navargs.NavArgsProvider
import permissions.PermissionsManager

/**
 * The base of the vehicle search screen: its content is the data-bound layout
 * fragment_vehicle_search, its view models come from the main screen's factory, its injected fields
 * are set when it is first attached, and [setupViews] runs once the view exists.
 */
abstract class BaseVehicleSearchFragment : DataBoundScreenFragment<ViewDataBinding>(R.layout.fragment_vehicle_search) {

    override fun injectFields() {
        // The screen's injected types are unscoped with empty constructors: each injection gets new ones.
        val screen = this as VehicleSearchFragment
        screen.permissionsManager = PermissionsManager()
        screen.dividerDecorator = DividerDecorator()
        screen.navArgsProvider = NavArgsProvider()
    }

    override fun onBindingViewCreated() {
        setupViews()
    }

    /** Sets the screen's views up. */
    abstract fun setupViews()
}
