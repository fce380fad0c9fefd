package reportusecase

/** Submits reported issues. */
interface ReportIssueSubmitStore
