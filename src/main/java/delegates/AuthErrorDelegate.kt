package delegates

/** The authorization error reporter under the name the logbook view models import; see [autherror.AuthErrorReporter]. */
typealias AuthErrorDelegate = autherror.AuthErrorReporter

typealias AuthErrorDelegateImpl = autherror.AuthErrorHandler
