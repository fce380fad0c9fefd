package mitenex.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Shared composable contents of the vehicle browse lists. */
object ComposableLambdas {
    /** The gap item that follows the vehicle card in the list. */
    val bodyContent: @Composable LazyItemScope.() -> Unit = { with(SpacerItem) { invoke() } }

    /** The search top bar's actions: the camera button. */
    val searchActions: @Composable RowScope.() -> Unit = { with(AppBarActions) { invoke() } }

    /** The search top bar of the sample browse scaffold. */
    val searchTopBar: @Composable () -> Unit = { BrowseSlotContent.searchSlot() }

    /** The sample browse list under the search top bar. */
    val actionContent: @Composable (PaddingValues) -> Unit = { ManagerBrowsePreview(it) }
}
