package errors

/** The API error handler under the name the settings and terms view models import; see [handlers.ApiErrorHandlerImpl]. */
typealias ErrorHandlerImpl = handlers.ApiErrorHandlerImpl
