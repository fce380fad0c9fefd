package apierror

typealias ApiErrorHandlerImpl = handlers.ApiErrorHandlerImpl
