package navigation

/**
 * The screen that assigns drivers to a vehicle; callers append the encoded association driver
 * arguments as a path parameter.
 */
object AssociateVinDriversScreen {
    const val route: String = "ASSOCIATE_VIN_DRIVERS_SCREEN"
}
