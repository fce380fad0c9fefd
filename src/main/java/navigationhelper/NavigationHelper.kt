package navigationhelper

/** The navigation helper a screen's view model is given. */
interface NavigationHelper

/** The [NavigationHelper] the logbook details view model is given. */
open class NavigationHelperImpl : NavigationHelper
