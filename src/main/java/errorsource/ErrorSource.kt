package errorsource

/** The error calls a view model hands to its delegate. */
interface ErrorSource
