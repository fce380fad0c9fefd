package errorhandling

/** The error handler under the name the settings view models import; see [errors.ErrorHandler]. */
typealias ErrorHandler = errors.ErrorHandler

typealias ErrorHandlerImpl = errors.ErrorHandlerImpl
