package search

/** The search calls a view model hands to its delegate. */
interface SearchDelegate
