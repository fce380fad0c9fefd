package app.navigation5

/**
 * A destination of the navigation graph, known by its route.
 */
abstract class Screen(@JvmField val route: String)
