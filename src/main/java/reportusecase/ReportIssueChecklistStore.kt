package reportusecase

/** Holds the checklist a reported issue belongs to. */
interface ReportIssueChecklistStore
