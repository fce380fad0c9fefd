package evtalia.ui

import androidx.compose.ui.Modifier

/**
 * Lambdas the message map shares between compositions, created once.
 */
object MapMarkerSingletons {
    /** The map view's modifier: the message map adds nothing to it. */
    val mapContent: () -> Modifier = { Modifier }
}
