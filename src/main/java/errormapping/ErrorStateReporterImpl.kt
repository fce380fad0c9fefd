package errormapping

import javax.inject.Inject

/** The error state reporter the dependency graph hands to the screens that take one. */
class ErrorStateReporterImpl @Inject constructor() : ErrorStateReporter
