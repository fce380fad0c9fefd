package reportusecase

/** Holds the answers of a reported issue. */
interface ReportIssueAnswerStore
