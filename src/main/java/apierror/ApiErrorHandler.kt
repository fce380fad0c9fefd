package apierror

/** The API error handler under the name some view models import; see [handlers.ApiErrorHandler]. */
typealias ApiErrorHandler = handlers.ApiErrorHandler
