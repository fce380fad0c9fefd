package screen

/** Navigates away from the report-issue screen. */
interface ReportIssueNavigator
