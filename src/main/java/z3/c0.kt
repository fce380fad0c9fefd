package z3

import androidx.navigation.NavController

/** The navigation controller of the app's screens, under the name that its users import. */
typealias c0 = NavController
