package navigation

import androidx.navigation.NavController

/** The navigation controller of a screen, under the name its users import. */
typealias Navigator = NavController

/** The navigation controller of a screen, under the name its users import. */
typealias NavigationController = NavController

/** The navigation controller of a screen, under the name its users import. */
typealias ScreenNavigation = NavController

/** The navigation controller of a screen, under the name its users import. */
typealias ScreenNavigator = NavController
