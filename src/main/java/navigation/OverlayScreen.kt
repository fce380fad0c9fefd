package navigation

/**
 * The message centre's list of messages, beside its message details and map screens.
 */
object OverlayScreen {
    @JvmField
    val routeName: String = "MESSAGE_CENTRE_SCREEN"
}
