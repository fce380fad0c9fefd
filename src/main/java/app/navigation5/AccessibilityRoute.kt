package app.navigation5

/**
 * The accessibility settings screen, an entry of the settings list.
 */
object AccessibilityRoute {
    @JvmField
    val route: String = "ACCESSIBILITY_SCREEN"
}
