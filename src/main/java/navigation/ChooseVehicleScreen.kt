package navigation

/**
 * The screen where the driver picks the vehicle an issue report is for; callers append the
 * report's origin as a path parameter.
 */
object ChooseVehicleScreen {
    const val route: String = "CHOOSE_VEHICLE_SCREEN"
}
