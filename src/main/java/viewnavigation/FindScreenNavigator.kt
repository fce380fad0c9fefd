package viewnavigation

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation

/** The navigation controller that [view] belongs to. */
fun findScreenNavigator(view: View): NavController = Navigation.findNavController(view)
