package app.navigation5

/**
 * A navigation request that AppNavigator sends over its channel and MainActivity's collector
 * carries out on the nav controller.
 */
sealed class NavCommand {
    abstract val route: String?
}

/**
 * The collector's name for the same commands.
 */
typealias NavEvent = NavCommand
