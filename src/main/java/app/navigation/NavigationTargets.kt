package app.navigation

import navigation.ChecklistDestination

/**
 * The route that issue reporting, opened from the checklist, pops back up to: the checklist screen.
 */
object NavigationTargets {
    val resultKey: Any = ChecklistDestination.route
}
