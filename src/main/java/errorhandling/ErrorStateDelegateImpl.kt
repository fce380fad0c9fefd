package errorhandling

/** The delegate a view model passes its [ErrorStateDelegate] calls to. */
open class ErrorStateDelegateImpl : ErrorStateDelegate
