package navigation

/**
 * The fleet manager's map of the locations of the fleet's vehicles.
 */
object PreviewScreen {
    const val route: String = "FLEET_MANAGER_VEHICLE_LOCATION_SCREEN"
}
