package errormapping

/**
 * Reports the error states of a screen; the view models receive it from the dependency graph.
 */
interface ErrorStateReporter
