package errormapper

/**
 * Error mapper of the existing-issues screen, as its view model takes it; the view model maps its
 * errors itself and calls nothing on it.
 */
class ExistingIssuesErrorMapper
