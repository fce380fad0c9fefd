package evtalia.ui

/**
 * Lambdas the message map shares between compositions, created once.
 */
object MapMarkerSingletons {
    /** The map's menu slot: the message map has no menu, so it draws nothing. */
    val mapContent: () -> Unit = {}
}
