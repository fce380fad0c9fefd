package errors

/** Receives the errors a view model reports. */
interface ErrorReporter
