package statehandling

/** The error reporter under the name the issue view models import; see [errors.ErrorHandler]. */
typealias ApiErrorReporter = errors.ErrorHandler

typealias ApiErrorReporterImpl = errors.ErrorHandlerImpl
