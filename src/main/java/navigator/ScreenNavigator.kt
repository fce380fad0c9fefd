package navigator

import androidx.navigation.NavController

/** The navigation controller of a screen, under the name its users import. */
typealias ScreenNavigator = NavController
