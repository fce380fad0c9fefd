package app.reportissue

import app.checklist.report2.ReportIssueManager

/**
 * Gives the report-issue screen's update step access to the ReportIssueManager.
 */
class ReportIssuesConnector(internal val reportIssuesProxy: ReportIssueManager)
