package app.reportissue

import app.checklist.report2.ReportIssueManager

/**
 * Gives the image-removal code access to the ReportIssueManager and its cached state.
 */
class ReportIssuesRelay(internal val reportIssuesProxy: ReportIssueManager)
