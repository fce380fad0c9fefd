package state

/** The error handler under the name the issue category view model imports; see [errors.ErrorHandler]. */
typealias ErrorHandler = errors.ErrorHandler

typealias ErrorHandlerImpl = errors.ErrorHandlerImpl
