package app.evtalia

import com.melbevan.weldevex.lib.model.navigation.DorroRexArgs

/**
 * Navigation event to Vehicle issues screen.
 */
data class NavigateToVehicleIssues(
    val fleetIssueArgs: DorroRexArgs
) : MessageDetailsNavigationEvent()
