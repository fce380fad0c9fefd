package androidx.activity

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * A screen's back-press callback, picked by [kind]: 7 (the logbook merge screen, [first] the
 * fragment) leaves the screen as its toolbar's back button does.
 */
class r_2(private val kind: Int, private val first: Any) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        when (kind) {
            7 -> NavHostFragment.findNavController(first as Fragment).popBackStack()
        }
    }
}
