package status

/** The status calls a view model hands to its delegate. */
interface StatusProvider
