package app.ui.components

internal object SearchSingletons {
    /** A tap on the previewed search bar does nothing. */
    val searchAction: () -> Unit = {}
}
