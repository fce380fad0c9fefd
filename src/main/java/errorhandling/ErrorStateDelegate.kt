package errorhandling

/** The error-state calls a view model hands to its delegate. */
interface ErrorStateDelegate
