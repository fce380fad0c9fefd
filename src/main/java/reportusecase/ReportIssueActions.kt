package reportusecase

/** The actions of the report-issue screen. */
interface ReportIssueActions
