package delegate

/** The delegate a view model passes its [ApiErrorDelegate] calls to. */
open class ApiErrorDelegateImpl : ApiErrorDelegate
