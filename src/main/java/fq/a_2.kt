package fq

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation

/** Navigation helpers of the browse screens. */
object a_2 {

    /** The navigation controller that [view] belongs to. */
    @JvmStatic
    fun x(view: View): NavController = Navigation.findNavController(view)
}
