package issuedata

/** Gives the vehicle an issue is reported against. */
interface ReportIssueVehicleSource
