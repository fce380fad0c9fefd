package navigation

/**
 * The checklist screen's route; callers append the vehicle id as a path parameter.
 */
object ChecklistDestination {
    const val route: String = "CHECKLIST_SCREEN"
}
