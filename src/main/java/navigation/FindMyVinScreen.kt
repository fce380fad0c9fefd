package navigation

/**
 * The screen that shows where the VIN is found on a vehicle (VinLocationScreen); the navigation
 * graph registers it under routeName, and the filter screens open it by route.
 */
object FindMyVinScreen {
    @JvmField
    val route: String = "FIND_MY_VIN_SCREEN"

    @JvmField
    val routeName: String = route
}
