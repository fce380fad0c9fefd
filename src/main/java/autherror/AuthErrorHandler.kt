package autherror

/** The API error handler under the name the vehicle health view model imports; see [handlers.ApiErrorHandlerImpl]. */
typealias AuthErrorHandler = handlers.ApiErrorHandlerImpl
