package app.reportissue

import app.checklist.report2.ReportIssueManager

/**
 * Holds a private ReportIssueManager and exposes no members of its own.
 */
class ReportIssuesWrapper(private val reportIssuesProxy: ReportIssueManager)
