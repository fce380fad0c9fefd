package issuedata

/** Formats the values of a reported issue. */
interface ReportIssueFormatter
