package navigation

/**
 * The screen where the driver picks a vehicle; callers append the report-issue origin as a path
 * parameter.
 */
object ChooseVehicleScreen {
    const val route: String = "CHOOSE_VEHICLE_SCREEN"
}
