/*
 * Navigation event carrying the arguments for reporting an issue.
 */
package app.navigation3

import com.melbevan.weldevex.lib.model.navigation.ReportIssueArgs

data class NavigateToReportIssue(
    val reportIssueArgs: ReportIssueArgs
) : NavigationEvent2()
