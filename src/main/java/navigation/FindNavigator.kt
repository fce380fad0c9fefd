package navigation

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation

/** The navigation controller that [view] belongs to. */
fun findNavigator(view: View): NavController = Navigation.findNavController(view)
