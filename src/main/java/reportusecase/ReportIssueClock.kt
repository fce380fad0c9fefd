package reportusecase

/** Gives the time a report is made. */
interface ReportIssueClock
