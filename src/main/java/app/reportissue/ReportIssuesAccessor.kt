package app.reportissue

import app.checklist.report2.ReportIssueManager

/**
 * Gives the report-issue screen's code access to the ReportIssueManager and its cached state.
 */
class ReportIssuesAccessor(internal val reportIssuesProxy: ReportIssueManager)
