package app.navigation5

/**
 * The units settings screen (distance and other units of measure); leaving it for the login pops
 * it.
 */
object UnitsRoute {
    @JvmField
    val route: String = "UNITS_SCREEN"

    @JvmField
    val routeName: String = route
}
