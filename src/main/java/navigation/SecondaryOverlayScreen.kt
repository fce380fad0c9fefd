package navigation

/**
 * The terms and privacy screen reached outside the settings list.
 */
object SecondaryOverlayScreen {
    @JvmField
    val routeName: String = "TERMS_PRIVACY_SCREEN"
}
