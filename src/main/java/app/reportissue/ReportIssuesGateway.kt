package app.reportissue

import app.checklist.report2.ReportIssueManager

/**
 * Gives the report-issue screen's loading of existing issues access to the ReportIssueManager.
 */
class ReportIssuesGateway(internal val reportIssuesProxy: ReportIssueManager)
