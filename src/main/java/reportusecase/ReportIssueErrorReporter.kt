package reportusecase

/** Reports the errors of the report-issue screen. */
interface ReportIssueErrorReporter
