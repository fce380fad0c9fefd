package routes

import androidx.navigation.NavController

/** The navigation controller of a settings screen, under the name those screens use. */
typealias Navigator = NavController
