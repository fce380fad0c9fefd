package androidx.activity

import com.melbevan.weldevex.feature.association.vinassociation.view.VehicleSearchFragment
import navigation.navigateBack
import navigationlookup.NavigationLookup

/**
 * A screen's back-press callback, dispatched on [kind]; [first] is the screen it belongs to.
 */
class r_2(private val kind: Int, private val first: Any) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        when (kind) {
            // The vehicle search: the results list lets go of its adapter before the screen is left.
            4 -> {
                val fragment = first as VehicleSearchFragment
                fragment.clearAdapter()
                NavigationLookup.find(fragment.requireView()).navigateBack()
            }
        }
    }
}
