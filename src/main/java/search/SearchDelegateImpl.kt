package search

/** The delegate a view model passes its [SearchDelegate] calls to. */
open class SearchDelegateImpl : SearchDelegate
