package app.navigation5

/**
 * Destinations whose arguments travel in the route as URL-safe Base64 of their JSON form.
 */
object NavArgsEncoder {
    /** The driver association screen; its argument goes under KEY_ASSOCIATION_DRIVER_ARGS. */
    val associationDriver: Screen = object : Screen("ASSOCIATION_DRIVER_SCREEN") {}
}
