package app.navigation5

/**
 * The manager's browse vehicles screen; leaving it for the login pops it.
 */
object NavTransitions {
    @JvmField
    val routeName: String = "MANAGER_BROWSE_VEHICLES_SCREEN"
}
