package app.reportissue

import app.checklist.report2.ReportIssueManager

/**
 * Gives the report-issue screen access to the ReportIssueManager, whose cache it observes.
 */
class ReportIssuesDelegate(internal val reportIssuesProxy: ReportIssueManager)
