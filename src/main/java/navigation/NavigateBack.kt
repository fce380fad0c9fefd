package navigation

import androidx.navigation.NavController

/** Leaves the current screen for the one below it on the back stack. */
fun NavController.navigateBack() {
    popBackStack()
}
