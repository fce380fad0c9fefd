package app.reportissue

import app.checklist.report2.ReportIssueManager

/**
 * Gives the report-issue screen's confirm step access to the ReportIssueManager.
 */
class ReportIssuesBinder(internal val reportIssuesProxy: ReportIssueManager)
