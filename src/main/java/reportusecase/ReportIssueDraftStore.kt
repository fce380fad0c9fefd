package reportusecase

/** Holds the draft of a reported issue. */
interface ReportIssueDraftStore
