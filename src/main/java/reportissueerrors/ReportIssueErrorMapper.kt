package reportissueerrors

/** Error mapper handed to the report issue view model, which maps its errors itself. */
class ReportIssueErrorMapper
