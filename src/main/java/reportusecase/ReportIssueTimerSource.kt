package reportusecase

/** Gives the timers of the report-issue screen. */
interface ReportIssueTimerSource
