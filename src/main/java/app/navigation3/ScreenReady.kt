package app.navigation3

/** Sent by the standalone issue screen once it is shown: the checklist is (re)loaded. */
object ScreenReady : NavigationCommand()
