package reportusecase

/** The cached inspection a reported issue belongs to. */
interface ReportIssueCache
