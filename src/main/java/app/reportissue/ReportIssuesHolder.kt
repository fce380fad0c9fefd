package app.reportissue

import app.checklist.report2.ReportIssueManager

/**
 * Gives the report-issue screen's loading step access to the ReportIssueManager.
 */
class ReportIssuesHolder(internal val reportIssuesProxy: ReportIssueManager)
