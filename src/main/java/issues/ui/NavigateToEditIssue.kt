/*
 * Navigation event that opens the issue editor with its report arguments.
 */
package issues.ui

import com.melbevan.weldevex.lib.model.navigation.ReportIssueArgs

data class NavigateToEditIssue(val reportIssueArgs: ReportIssueArgs) : NavigationEvent()
