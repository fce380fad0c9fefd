package healthfragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.vehicle.health.fragment.VehicleDetailsFragment
import com.melbevan.weldevex.lib.ui.views.toolbar.FCSToolbar
import mainui.MainScreenFragment
import navargs.NavArgsProvider

/**
 * The base of the vehicle health screens: once the view exists [setUpScreen] runs; the toolbar
 * members act on the screen's toolbar when its view has one.
 */
abstract class VehicleDetailsFragmentBase : MainScreenFragment() {

    override fun injectFields() {
        // Of the screens on this base only the vehicle details screen has an injected field: its
        // provider is unscoped with an empty constructor, so each injection gets a new one.
        (this as? VehicleDetailsFragment)?.navArgsProvider = NavArgsProvider()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpScreen()
    }

    /** Sets the screen up once its view exists. */
    abstract fun setUpScreen()

    /** The toolbar of the screen's view, if it has one. */
    private val toolbar: FCSToolbar?
        get() = view?.findViewById(R.id.toolbar)

    /** A click on the toolbar's navigation icon goes back. */
    fun setUpToolbar() {
        toolbar?.setupDefaultNavigationListener({ findNavController().navigateUp() }, requireActivity())
    }

    /** Shows or hides the toolbar's back arrow. */
    fun setBackButtonVisible(visible: Boolean) {
        toolbar?.navigationIcon =
            if (visible) ContextCompat.getDrawable(requireContext(), R.drawable.arrow_back) else null
    }

    /** Follows a navigation event of the view model that names its directions. */
    fun navigate(event: Any) {
        if (event is NavDirections) {
            findNavController().navigate(event)
        }
    }
}
