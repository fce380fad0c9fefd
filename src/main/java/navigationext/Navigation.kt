package navigationext

import app.navigation5.AppNavigator

/** Leaves the current screen for the one below it. */
fun AppNavigator.popBack() {
    popBackStack()
}
