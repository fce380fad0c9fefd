package androidx.activity

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.melbevan.weldevex.feature.association.vinassociation.view.VehicleSearchFragment

/**
 * A screen's back-press callback, picked by [kind]: 7 (the logbook merge screen, [first] the
 * fragment) leaves the screen as its toolbar's back button does; 4 (the vehicle search, [first] the
 * fragment) lets its results list go of its adapter, then leaves the screen.
 */
class r_2(private val kind: Int, private val first: Any) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        when (kind) {
            7 -> NavHostFragment.findNavController(first as Fragment).popBackStack()
            4 -> {
                val fragment = first as VehicleSearchFragment
                fragment.clearAdapter()
                NavHostFragment.findNavController(fragment).popBackStack()
            }
        }
    }
}
