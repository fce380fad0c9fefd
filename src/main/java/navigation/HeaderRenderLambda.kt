package navigation

/**
 * The map of the locations of several vehicles.
 */
object HeaderRenderLambda {
    const val route: String = "MULTIPLE_VEHICLE_LOCATION_SCREEN"
}
