package mitenex.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Shared composable contents of the vehicle browse lists. */
object ComposableLambdas {
    /** The gap item that follows the vehicle card in the list. */
    val bodyContent: @Composable LazyItemScope.() -> Unit = { with(SpacerItem) { invoke() } }
}
