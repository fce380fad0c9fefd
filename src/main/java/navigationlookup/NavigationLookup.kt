package navigationlookup

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation

/** Finds the navigation controller of a screen from its view. */
object NavigationLookup {
    /** The navigation controller that [view] belongs to. */
    fun find(view: View): NavController = Navigation.findNavController(view)

    /** The navigation controller that [view] belongs to; the same lookup as [find]. */
    fun findController(view: View): NavController = find(view)
}
