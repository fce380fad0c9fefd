package navigation

/**
 * The driver association screen; callers append the encoded association driver arguments as a
 * path parameter.
 */
object AssociateVinDriversScreen {
    const val route: String = "ASSOCIATION_DRIVER_SCREEN"
}
