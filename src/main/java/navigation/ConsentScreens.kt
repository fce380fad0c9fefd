package navigation

/**
 * Routes of the consent screens.
 */
object ConsentScreens {
    val ConsentOptionsScreen: String
        get() = app.navigation5.ConsentOptionsScreen.INSTANCE.route
}
