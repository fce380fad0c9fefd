package reportissue

/** The report-issue view model as its screen sees it. */
interface ReportIssueViewModel
